/*
 * Holds a value together with its type name and any unknown JSON fields, and converts it to and
 * from a JSON object. Serialization writes "type", then "value", then each extra entry as its own
 * top-level field. The Deserializer reads names until the object ends, keeps any unrecognized name
 * in extras, and fails when "type" is absent.
 */
package unnamed;

import io.sentry.vendor.gson.stream.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonTypedValue
implements JsonSerializable {
    /**
     * Null means there are no extra fields to write; the Deserializer sets it to the unrecognized
     * fields it met.
     */
    public HashMap extras;
    public final String type;
    public final Object value;

    public JsonTypedValue(String string, Object object) {
        this.type = string;
        // For type "string", a non-null value is kept as its toString(); for example, ("string",
        // 42) stores "42". A null value stays null.
        if (object != null && string.equals("string")) {
            this.value = object.toString();
            return;
        }
        this.value = object;
    }

    public JsonTypedValue(ApiNameProvider apiNameProvider, Object object) {
        this(apiNameProvider.apiName(), object);
    }

    @Override
    public final void serialize(LogSink writer, ILogger iLogger) throws IOException {
        LoggerAdapter objectWriter = (LoggerAdapter)writer;
        objectWriter.beginObject();
        objectWriter.name("type");
        objectWriter.writeWithAdapter(iLogger, this.type);
        objectWriter.name("value");
        objectWriter.writeWithAdapter(iLogger, this.value);
        Map extras = this.extras;
        if (extras != null) {
            // Each extra is written under its own key after type and value, so a round trip keeps
            // unrecognized fields.
            for (String key : (Set<String>) extras.keySet()) {
                ApiCompat.writeMapField(this.extras, key, objectWriter, key, iLogger);
            }
        }
        objectWriter.endObject();
    }

    public static final class Deserializer
    implements ThrowingFunction {
        @Override
        public final Object apply(JsonStreamReader reader, ILogger iLogger) throws Exception {
            reader.beginObject();
            String type = null;
            Object value = null;
            HashMap map = null;
            // The loop stops at the first token that is not a name, which is the end of the
            // object.
            while (reader.peek() == JsonToken.NAME) {
                String name = reader.nextName();
                // If "type" or "value" appears twice, the later occurrence overwrites the earlier
                // one.
                if (!name.equals("type")) {
                    if (!name.equals("value")) {
                        if (map == null) {
                            map = new HashMap<>();
                        }
                        reader.readInto(iLogger, map, name);
                        continue;
                    }
                    value = reader.readObject();
                    continue;
                }
                type = reader.nextString();
            }
            reader.endObject();
            // A missing type is logged at ERROR and then thrown, while a missing value simply
            // stays null.
            if (type == null) {
                IllegalStateException exception = new IllegalStateException("Missing required field \"type\"");
                iLogger.log(LogLevel2.ERROR, "Missing required field \"type\"", exception);
                throw exception;
            }
            // Going through the constructor reapplies the string conversion to the value that was
            // read.
            JsonTypedValue typedValue = new JsonTypedValue(type, value);
            typedValue.extras = map;
            return typedValue;
        }
    }
}
