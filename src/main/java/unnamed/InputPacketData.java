/*
 * Immutable pairing of a packet with a JPEG quality, exposed through the BitmapSizer getters,
 * where getPool returns the packet and getSize the quality.
 */
package unnamed;

public final class InputPacketData extends BitmapGainmapUtils.BitmapSizer {
    public final Packet packet;
    public final int jpegQuality;

    public InputPacketData(Packet packet, int jpegQuality) {
        if (packet == null) {
            // If the helper returns instead of throwing, the throw null below still raises
            // NullPointerException, so packet is never null afterwards.
            WindowInsetsHandler.throwNullPointer("Null packet");
            throw null;
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public final int getSize() {
        return jpegQuality;
    }

    @Override
    public final Packet getPool() {
        return packet;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares through the BitmapSizer getters, so an instance can equal another BitmapSizer
        // implementation holding an equal packet and the same size.
        if (o != this) {
            if (o instanceof BitmapGainmapUtils.BitmapSizer) {
                BitmapGainmapUtils.BitmapSizer other = (BitmapGainmapUtils.BitmapSizer) o;
                if (packet.equals(other.getPool()) && jpegQuality == other.getSize()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003 in decimal; the packet hash is XORed with it, multiplied by 1000003
        // with overflow wrapping, then XORed with the quality.
        int i = (packet.hashCode() ^ 0xf4243) * 1000003;
        return jpegQuality ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("In{packet=").append(packet).append(", jpegQuality=");
        return StringBuilders.appendAndBuild(jpegQuality, "}", builder);
    }
}
