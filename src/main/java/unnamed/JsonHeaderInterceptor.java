/*
 * Adds headers to an outgoing HTTP request, depending on caseId, before passing it on down the
 * chain. Case 0 rebuilds the request without changes. Any other value adds JSON Accept and
 * Content-Type headers and the app User-Agent.
 */
package unnamed;

import java.io.IOException;

public final class JsonHeaderInterceptor implements HttpInterceptor {
    public final byte caseId;

    public JsonHeaderInterceptor(byte b) {
        this.caseId = b;
    }

    @Override
    public final HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        // Only caseId 0 leaves the request unchanged; every other value takes the header-setting
        // branch.
        switch (this.caseId) {
            case 0:
                // The cast assumes the chain is a RealChain; any other implementation throws
                // ClassCastException.
                RealChain realChain = (RealChain) chain;
                qia.a newBuilder = realChain.request.newBuilder();
                return realChain.proceed(newBuilder.build());
            default:
                RealChain realChain2 = (RealChain) chain;
                qia.a newBuilder2 = realChain2.request.newBuilder();
                newBuilder2.setHeader("Accept", "application/json");
                newBuilder2.setHeader("Content-Type", "application/json");
                newBuilder2.setHeader("User-Agent", AppInfo.USER_AGENT);
                return realChain2.proceed(newBuilder2.build());
        }
    }
}
