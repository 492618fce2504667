package unnamed;

import com.daltarel.freepik.framework.di.ApiKeyProvider;

import java.io.IOException;
import java.util.Locale;

public final class ApiKeyInterceptor implements w67 {
    public final ApiKeyProvider apiKeyProvider;

    public ApiKeyInterceptor(ApiKeyProvider apiKeyProvider2) {
        this.apiKeyProvider = apiKeyProvider2;
    }

    @Override
    public final upa intercept(w67.a chain) throws IOException {
        RealChain realChain = (RealChain)chain;
        qia.a builder = realChain.request.b();
        builder.d("X-Freepik-API-Key", this.apiKeyProvider.getApiKey());
        builder.d("Accept", "application/json");
        builder.d("internal-user-agent", "app");
        builder.d("Content-Type", "application/json");
        // Locale.toString uses an underscore, e.g. en_US, not the hyphenated en-US form.
        String string2 = Locale.getDefault().toString();
        string2.getClass();
        builder.d("Accept-Language", string2);
        return realChain.proceed(builder.b());
    }
}
