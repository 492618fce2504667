/*
 * Holds a type name and a value, plus any other JSON keys kept as extras, and converts it to and
 * from a JSON object. The parser reads each name in turn, taking "type" and "value" and putting
 * every other key into the extras map. It then requires a type. serialize writes type, value and
 * then each extra.
 */
package unnamed;

import io.sentry.vendor.gson.stream.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TypedEntry implements JsonWritable {

    /**
     * Stays null when the parsed object had no keys other than type and value.
     */
    public HashMap extras;

    public final String type;

    public final Object value;

    public static final class Parser implements JsonReadable {
        @Override
        public final Object read(JsonStreamReader jsonStreamReader, SerializationLogger logger) throws Exception {
            jsonStreamReader.beginObject();
            String readType = null;
            Object readValue = null;
            HashMap hashMap = null;
            // Reads name by name until the object has no more names, so key order does not matter.
            while (jsonStreamReader.peek() == JsonToken.NAME) {
                String name = jsonStreamReader.nextName();
                name.getClass();
                if (!name.equals("type")) {
                    if (name.equals("value")) {
                        readValue = jsonStreamReader.readObject();
                    } else {
                        // The map is created on the first unknown key only.
                        if (hashMap == null) {
                            hashMap = new HashMap();
                        }
                        jsonStreamReader.readInto(logger, hashMap, name);
                    }
                } else {
                    readType = jsonStreamReader.nextNullableString();
                }
            }
            jsonStreamReader.endObject();
            // A missing or null type is logged at error level and thrown; a missing value is
            // allowed and stays null.
            if (readType == null) {
                IllegalStateException illegalStateException = new IllegalStateException("Missing required field \"type\"");
                logger.log(LogSeverity.ERROR, "Missing required field \"type\"", illegalStateException);
                throw illegalStateException;
            }
            TypedEntry typedEntry = new TypedEntry(readType, readValue);
            typedEntry.extras = hashMap;
            return typedEntry;
        }
    }

    public TypedEntry(ApiNamed named, Object obj) {
        this(named.apiName(), obj);
    }

    @Override
    public final void serialize(JsonWriterBase jsonWriterBase, SerializationLogger serializationLogger) throws IOException {
        JsonStreamWriter writer = (JsonStreamWriter) jsonWriterBase;
        writer.beginObject();
        writer.name("type");
        writer.value(serializationLogger, this.type);
        writer.name("value");
        writer.value(serializationLogger, this.value);
        Map map = this.extras;
        if (map != null) {
            // Extras are written after type and value, one entry for each stored key.
            for (String str : (Set<String>) map.keySet()) {
                JsonUtils.writeExtra(this.extras, str, writer, str, serializationLogger);
            }
        }
        writer.endObject();
    }

    public TypedEntry(String str, Object obj) {
        this.type = str;
        // For type "string", a non-null value is kept as its text, so 42 is stored as "42"; other
        // types keep the value as given.
        if (obj != null && str.equals("string")) {
            this.value = obj.toString();
        } else {
            this.value = obj;
        }
    }
}
