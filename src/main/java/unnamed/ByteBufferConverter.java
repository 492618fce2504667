/*
 * Supplies ByteArrayModelLoader with ByteBuffer output. wrap shares the given array instead of
 * copying it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements ByteArrayModelLoader.ByteArrayConverter {

    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public Object convert(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }
}
