/*
 * Supplies ByteArrayModelLoader with InputStream output. Each convert call returns a new
 * ByteArrayInputStream reading the given array from its start.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class InputStreamConverter implements ByteArrayModelLoader.ByteArrayConverter {

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }
}
