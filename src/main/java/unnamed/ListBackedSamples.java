/*
 * Wraps a list of `ByteBuffer` samples; each `createBuffer` call makes a new `BufferChain` over
 * that list.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

public final class ListBackedSamples extends ListBase {
    public ListBackedSamples(List<? extends ByteBuffer> samples) {
        super(samples);
    }

    @Override
    public final BufferChain createBuffer() {
        return new BufferChain((List) this.items);
    }
}
