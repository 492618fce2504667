package unnamed;

/**
 * Keeps the caller's array itself. The size is its length in bytes.
 */
public final class ByteArrayResource implements LoadedResource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        Preconditions2.checkNotNull(bytes, "Argument must not be null");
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
     * Nothing to release, so this is a no-op.
     */
    @Override
    public final void recycle() {
    }
}
