/*
 * Adds fixed headers to every outgoing OkHttp request and passes the rebuilt request down the
 * chain. The headers are the API key from the provider, JSON accept and content types, an
 * internal-user-agent marker, and the language of the default locale. Because header() replaces
 * any earlier value with the same name, these values override the caller's.
 */
package unnamed;

import com.daltarel.freepik.framework.di.ApiKeyProvider;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiKeyInterceptor2 implements Interceptor {
    public final ApiKeyProvider apiKeyProvider;

    public ApiKeyInterceptor2(ApiKeyProvider apiKeyProvider) {
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain chainImpl = chain;
        Request.Builder builder = chainImpl.request().newBuilder();
        // The key is fetched from the provider on every call, so a key the provider changes takes
        // effect on the next request.
        builder.header("X-Freepik-API-Key", apiKeyProvider.getFreepikApiKey());
        builder.header("Accept", "application/json");
        builder.header("internal-user-agent", "app");
        builder.header("Content-Type", "application/json");
        // Read per request, so a locale change applies at once; Locale.toString uses the
        // underscore form, for example "en_US".
        String locale = Locale.getDefault().toString();
        builder.header("Accept-Language", locale);
        return chainImpl.proceed(builder.build());
    }
}
