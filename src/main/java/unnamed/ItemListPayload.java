/*
 * Holds a required list of items plus any other JSON fields, keyed by name in extra, and converts
 * between that form and JSON. The deserializer reads every top-level name, sends items to the item
 * deserializer and stores every other name in extra. serialize writes items first, then each extra
 * entry.
 */
package unnamed;

import io.sentry.vendor.gson.stream.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ItemListPayload implements JsonWritable {
    public HashMap extra;
    public final List<PayloadItem> items;

    /**
     * Reads one JSON object. It fails with an IllegalStateException, logged at ERROR, when the
     * object has no items field.
     */
    public static final class ItemListPayloadDeserializer implements ObjectDeserializer {
        @Override
        public final Object deserialize(JsonStreamReader jsonStreamReader, SerializationLogger logger) throws Exception {
            jsonStreamReader.beginObject();
            List list = null;
            HashMap map = null;
            // Loops while the next token is a field name, so the loop ends at the object's closing
            // token.
            while (jsonStreamReader.peek() == JsonToken.NAME) {
                String nextName = jsonStreamReader.nextName();
                nextName.getClass();
                if (nextName.equals("items")) {
                    list = jsonStreamReader.readList(logger, new PayloadItem.Deserializer());
                } else {
                    // extra stays null when the object has no unknown fields, so serialize writes
                    // only items.
                    if (map == null) {
                        map = new HashMap();
                    }
                    jsonStreamReader.readInto(logger, map, nextName);
                }
            }
            jsonStreamReader.endObject();
            // An explicit "items": null presumably leaves list null and is rejected like a missing
            // field; a duplicated items name keeps the last list read.
            if (list != null) {
                ItemListPayload itemListPayload = new ItemListPayload(list);
                itemListPayload.extra = map;
                return itemListPayload;
            }
            IllegalStateException exception = new IllegalStateException("Missing required field \"items\"");
            logger.log(LogLevel2.ERROR, "Missing required field \"items\"", exception);
            throw exception;
        }
    }


    public ItemListPayload(List<PayloadItem> list) {
        this.items = list;
    }

    @Override
    public final void serialize(JsonWriterBase jsonWriterBase, SerializationLogger logger) throws IOException {
        // The writer must be a FirebaseTokenConfig; any other JsonWriterBase fails this cast.
        FirebaseTokenConfig firebaseTokenConfig = (FirebaseTokenConfig) jsonWriterBase;
        firebaseTokenConfig.beginObject();
        firebaseTokenConfig.name("items");
        firebaseTokenConfig.value(logger, this.items);
        Map map = this.extra;
        if (map != null) {
            // Extra keys are written in HashMap iteration order, so their output order is not
            // fixed.
            for (String str : (Set<String>) map.keySet()) {
                JsonUtils.writeEntry(this.extra, str, firebaseTokenConfig, str, logger);
            }
        }
        firebaseTokenConfig.endObject();
    }
}
