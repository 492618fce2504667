/*
 * Adds a fixed set of headers to each OkHttp request that passes through, then sends the new
 * request down the chain: the API key, read from the provider on every call, JSON Accept and
 * Content-Type, an internal user-agent marker, and the default locale as Accept-Language.
 */
package unnamed;

import com.daltarel.freepik.framework.di.ApiKeyProvider;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiKeyInterceptor implements Interceptor {
    public final ApiKeyProvider apiKeyProvider;

    public ApiKeyInterceptor(ApiKeyProvider apiKeyProvider2) {
        this.apiKeyProvider = apiKeyProvider2;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request.Builder builder = realChain.request().newBuilder();
        // header() replaces any value of the same name already on the request, so these values win
        // over the caller's.
        builder.header("X-Freepik-API-Key", this.apiKeyProvider.getApiKey());
        builder.header("Accept", "application/json");
        builder.header("internal-user-agent", "app");
        builder.header("Content-Type", "application/json");
        // Locale.toString gives forms like en_US, with an underscore.
        String string2 = Locale.getDefault().toString();
        string2.getClass();
        builder.header("Accept-Language", string2);
        return realChain.proceed(builder.build());
    }
}
