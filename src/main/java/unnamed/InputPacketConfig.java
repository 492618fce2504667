/*
 * Holds an immutable pair of a packet and a JPEG quality as a concrete ProcessingRequest. equals
 * accepts any ProcessingRequest whose getters return an equal packet and the same quality.
 * hashCode mixes the same two fields, so requests that are equal hash alike.
 */
package unnamed;

public final class InputPacketConfig extends JpegImageProcessor.ProcessingRequest {
    public final Packet packet;
    public final int jpegQuality;

    public InputPacketConfig(Packet packet, int jpegQuality) {
        if (packet == null) {
            ThrowHelper.fail("Null packet");
            // This line is reached only if fail returns. throw null then raises
            // NullPointerException, so the constructor never finishes with a null packet.
            throw null;
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public final int getJpegQuality() {
        return jpegQuality;
    }

    @Override
    public final Packet getPacket() {
        return packet;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof JpegImageProcessor.ProcessingRequest) {
                JpegImageProcessor.ProcessingRequest other = (JpegImageProcessor.ProcessingRequest) o;
                if (packet.equals(other.getPacket()) && jpegQuality == other.getJpegQuality()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The packet hash is XORed with a fixed constant and multiplied with int wraparound. The
        // quality is then XORed in.
        int i = (packet.hashCode() ^ 0xf4243) * 1000003;
        return jpegQuality ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("In{packet=").append(packet).append(", jpegQuality=");
        // The quality and the closing brace are handed to finish together with the builder that
        // already holds the packet part.
        return StringHelpers.finish(jpegQuality, "}", builder);
    }
}
