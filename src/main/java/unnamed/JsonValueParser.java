/*
 * Turns a JSON token stream into plain Java values by recursive descent, one value per call:
 * arrays become unmodifiable lists and objects become unmodifiable maps that keep member order,
 * with each element or member read by a nested call. Unhandled tokens are reported through AppLog
 * and yield null.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class JsonValueParser {
    public static final Logger logger = Logger.getLogger(JsonValueParser.class.getName());

    public static Object readValue(JsonTokenReader reader) throws IOException {
        Checks.checkState(reader.hasNext(), "unexpected end of JSON");
        boolean closed = true;
        // Dispatches on the ordinal of the next token type.
        switch (reader.peek().ordinal()) {
            case 0: // array
                reader.beginArray();
                ArrayList tmpArray = new ArrayList();
                while (reader.hasNext()) {
                    tmpArray.add(readValue(reader));
                }
                // With hasNext now false, the closing bracket must be the next token; any other
                // token is rejected through Checks.checkState, with the reader path in the
                // message.
                if (reader.peek() != JsonTokenType.END_ARRAY) {
                    closed = false;
                }
                Checks.checkState(closed, "Bad token: " + reader.getPath(false));
                reader.endArray();
                return Collections.unmodifiableList(tmpArray);
            case 2: // object
                reader.beginObject();
                LinkedHashMap<String, Object> tmpMap = new LinkedHashMap();
                while (reader.hasNext()) {
                    // A repeated key keeps its first position in iteration order but takes the
                    // later value.
                    tmpMap.put(reader.nextName(), readValue(reader));
                }
                if (reader.peek() != JsonTokenType.END_OBJECT) {
                    closed = false;
                }
                Checks.checkState(closed, "Bad token: " + reader.getPath(false));
                reader.endObject();
                return Collections.unmodifiableMap(tmpMap);
            case 5:
                return reader.nextString();
            case 6:
                // Every number becomes a Double, so a literal 3 yields 3.0.
                return Double.valueOf(reader.nextDouble());
            case 7:
                return Boolean.valueOf(reader.nextBoolean());
            case 8: // null
                reader.nextNull();
                return null;
            default:
                // The null returned here looks the same to callers as a parsed JSON null.
                AppLog.reportError("Bad token: " + reader.getPath(false));
                return null;
        }
    }
}
