/*
 * Holds one stack frame's fields and converts them to and from a JSON object through a stream
 * reader and a sink. Known keys map to typed fields, while unknown keys are gathered into
 * extraData on read and written after the known fields, so they survive a round trip. Equality and
 * hash code use only address.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StackFrameInfo implements Serializable2 {
    public String address;
    public String className;
    public ConcurrentHashMap extraData;
    public String packageName;
    public int type;
    public Long threadId;

    public StackFrameInfo() {}

    /**
     * The int argument is ignored; both constructors leave every field at its default.
     */
    public StackFrameInfo(int i) {}

    public static final class Deserializer implements ValueDeserializer {
        @Override
        public final Object deserialize(JsonStreamReader jsonStreamReader, SerializationLogger serializationLogger) throws Exception {
            StackFrameInfo stackFrameInfo = new StackFrameInfo();
            jsonStreamReader.beginObject();
            // Stays null when every key is known, so extraData is left null rather than holding an
            // empty map.
            ConcurrentHashMap extras = null;
            while (jsonStreamReader.peek() == io.sentry.vendor.gson.stream.JsonToken.NAME) {
                String nextName = jsonStreamReader.nextName();
                switch (nextName) {
                    case "package_name":
                        stackFrameInfo.packageName = jsonStreamReader.nextNullableString();
                        break;
                    case "thread_id":
                        stackFrameInfo.threadId = jsonStreamReader.nextLongObject();
                        break;
                    case "address":
                        stackFrameInfo.address = jsonStreamReader.nextNullableString();
                        break;
                    case "class_name":
                        stackFrameInfo.className = jsonStreamReader.nextNullableString();
                        break;
                    case "type":
                        // type is a primitive, so a missing key leaves it 0 while the other fields
                        // stay null.
                        stackFrameInfo.type = jsonStreamReader.nextInt();
                        break;
                    default:
                        if (extras == null) {
                            extras = new ConcurrentHashMap<>();
                        }
                        jsonStreamReader.readInto(serializationLogger, extras, nextName);
                        break;
                }
            }
            stackFrameInfo.extraData = extras;
            jsonStreamReader.endObject();
            return stackFrameInfo;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StackFrameInfo.class != obj.getClass()) {
            return false;
        }
        StackFrameInfo stackFrameInfo = (StackFrameInfo) obj;
        return io.sentry.util.Objects.equals(this.address, stackFrameInfo.address);
    }

    @Override
    public final int hashCode() {
        // Hashes only address, matching equals.
        return Arrays.hashCode(new Object[]{this.address});
    }

    @Override
    public final void serialize(JsonSink jsonSink, SerializationLogger serializationLogger) throws IOException {
        // The sink must be a FirebaseTokenConfig, since the cast fails for any other JsonSink.
        FirebaseTokenConfig writer = (FirebaseTokenConfig) jsonSink;
        writer.beginObject();
        // type is written even when 0; the other known fields are written only when non-null.
        writer.name("type");
        writer.value(this.type);
        if (this.address != null) {
            writer.name("address");
            writer.value(this.address);
        }
        if (this.packageName != null) {
            writer.name("package_name");
            writer.value(this.packageName);
        }
        if (this.className != null) {
            writer.name("class_name");
            writer.value(this.className);
        }
        if (this.threadId != null) {
            writer.name("thread_id");
            writer.value(this.threadId);
        }
        ConcurrentHashMap extras = this.extraData;
        if (extras != null) {
            // Each extra key is written through HashUtil.serializeUnknown after the known fields.
            for (String str : (Set<String>) extras.keySet()) {
                HashUtil.serializeUnknown(this.extraData, str, writer, str, serializationLogger);
            }
        }
        writer.endObject();
    }
}
