/*
 * Holds the protobuf map field schemas: the full one is loaded reflectively by class name and
 * stays null if any exception occurs, while the lite one is always created.
 */
package unnamed;

import com.google.protobuf.MapFieldSchema;
import com.google.protobuf.MapFieldSchemaLite;

public final class MapFieldSchemas {

    public static final MapFieldSchema FULL_SCHEMA;

    public static final MapFieldSchemaLite LITE_SCHEMA;

    static {
        MapFieldSchema newInstance;
        try {
            newInstance = (MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(null);
        } catch (Exception unused) {
            newInstance = null;
        }
        FULL_SCHEMA = newInstance;
        LITE_SCHEMA = new MapFieldSchemaLite();
    }
}
