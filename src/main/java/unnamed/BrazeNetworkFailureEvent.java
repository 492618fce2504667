/*
 * Pairs a network request with the result of its failed call and exposes the result's headers as a
 * field. Equality and hash code combine the request and the result, and toString prints both.
 */
package unnamed;

import java.util.Map;

public final class BrazeNetworkFailureEvent {

    public final bo.app.y9 request;

    public final NetworkClient.Result result;
    public final Map<String, String> headers;

    public BrazeNetworkFailureEvent(
            bo.app.y9 request,
            NetworkClient.Result result) {
        this.request = request;
        this.result = result;
        // The headers are read from the result immediately, so the result must be non-null when
        // the event is built.
        this.headers = result.headers;

        String requestId = ((bo.app.v2) request).f().a;
    }

    @Override
    public String toString() {
        return "BrazeNetworkFailureEvent(brazeRequest="
                + request + ", httpConnectorResult=" + result + ')';
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrazeNetworkFailureEvent)) {
            return false;
        }
        final BrazeNetworkFailureEvent that = (BrazeNetworkFailureEvent) other;
        // The request is compared through l87.b, while the result uses its own equals, so
        // this.result must not be null.
        return l87.b(this.request, that.request)
                && this.result.equals(that.result);
    }

    @Override
    public int hashCode() {
        // Request and result both feed the hash with the usual multiplier of 31, and a null
        // request would throw here.
        int result1 = request.hashCode();
        result1 = (result1 * 31) + result.hashCode();
        return result1;
    }

}
