/*
 * Wraps a non-null byte array as a Glide Resource whose size is the array length and whose get
 * returns that same array.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // A null array fails here, at construction, rather than later in getSize.
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return this.bytes;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    /**
     * Nothing is released or cleared, so anyone still holding the array keeps seeing the same
     * bytes.
     */
    @Override
    public final void recycle() {
    }
}
