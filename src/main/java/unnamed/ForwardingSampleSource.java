/*
 * Adapts a SampleSource to the SampleProvider interface by passing listener registration, format
 * and timestamp calls straight through and turning the source's order enum into an int code.
 */
package unnamed;

public final class ForwardingSampleSource implements SampleProvider {
    public final SampleSource source;

    public ForwardingSampleSource(SampleSource sampleSource) {
        this.source = sampleSource;
    }

    @Override
    public final void registerListener(SampleSourceEvents.Listener listener) {
        this.source.registerListener(listener);
    }

    @Override
    public final int getOrder() {
        // Ordinal 1 maps to 2, 2 to 3 and 3 to 1; any other ordinal, including 0, maps to 0.
        int ordinal = this.source.getOrder().ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return ordinal != 3 ? 0 : 1;
            }
            return 3;
        }
        return 2;
    }

    @Override
    public final SampleFormat getFormat() {
        return this.source.getFormat();
    }

    @Override
    public final long getTimestamp() {
        return this.source.getTimestamp();
    }
}
