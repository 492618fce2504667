/*
 * Immutable value describing one event to send: its route, transport name, event, a transformer to
 * bytes and an encoding. Equality, hash code and text form cover all five fields.
 */
package unnamed;

public final class SendRequest {
    public final TransportRoute transportContext;
    public final String transportName;
    public final EventPayload event;
    /**
     * Its first type parameter is left open; only the byte[] output is fixed.
     */
    public final PayloadTransformer<?, byte[]> transformer;
    public final PayloadEncoding encoding;

    public SendRequest(TransportRoute transportContext, String transportName, EventPayload event, PayloadTransformer transformer, PayloadEncoding encoding) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SendRequest) {
                SendRequest other = (SendRequest) obj;
                // Fields are compared with equals and none is null-checked, so each must be
                // non-null here and in hashCode.
                if (transportContext.equals(other.transportContext) && transportName.equals(other.transportName)
                        && event.equals(other.event) && transformer.equals(other.transformer)
                        && encoding.equals(other.encoding)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes field hashes in declaration order by XOR and multiplying by 1000003; the opening
        // constant 0xf4243 equals 1000003 in hex.
        int hash = ((((transportContext.hashCode() ^ 0xf4243) * 1000003 ^ transportName.hashCode()) * 1000003 ^ event.hashCode()) * 1000003 ^ transformer.hashCode())
                * 1000003;
        return encoding.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "SendRequest{transportContext=" + transportContext + ", transportName=" + transportName + ", event=" + event + ", transformer=" + transformer
                + ", encoding=" + encoding + "}";
    }
}
