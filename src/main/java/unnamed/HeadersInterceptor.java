/*
 * An OkHttp interceptor that copies each outgoing request, sets JSON Accept and Content-Type
 * headers and a User-Agent, and sends the copy on down the chain; kind 0 also sets
 * Accept-Language.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {
    public final byte kind;

    public HeadersInterceptor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.kind) {
            case 0:
                Interceptor.Chain realChain = chain;
                // header() replaces any existing value under the same name rather than adding a
                // second one, so headers set earlier in the chain are overwritten.
                Request.Builder builder = realChain.request().newBuilder();
                builder.header("Accept", "application/json");
                builder.header("Content-Type", "application/json");
                // Uses the http.agent system property when it is set, otherwise the literal
                // okhttp.
                builder.header("User-Agent", System.getProperty("http.agent", "okhttp"));
                Locale locale = Locale.getDefault();
                // The tag comes from the default locale on each request, for example en-US, so a
                // later locale change affects later requests without rebuilding the client.
                builder.header("Accept-Language", locale.toLanguageTag());
                return realChain.proceed(builder.build());
            // Every kind other than 0 takes this branch, which leaves out Accept-Language.
            default:
                Interceptor.Chain realChain2 = chain;
                Request.Builder builder2 = realChain2.request().newBuilder();
                builder2.header("Accept", "application/json");
                builder2.header("Content-Type", "application/json");
                builder2.header("User-Agent", System.getProperty("http.agent", "okhttp"));
                return realChain2.proceed(builder2.build());
        }
    }
}
