/*
 * Wraps a JSONObject after sanitizing it in place: top-level keys for which keyFilter.a returns
 * false are removed, Date values become formatted strings, and arrays and nested objects are
 * replaced by converted versions. copy clones through a string round trip, and forJsonPut hands
 * out the held object itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWrapper implements JsonValueProvider {
    public static final bo.app.t2 keyFilter = new bo.app.t2();
    public JSONObject json;

    public JsonWrapper() {
    }

    public JsonWrapper(JSONObject jSONObject) throws JSONException {
        this.json = new JSONObject();
        sanitizeJson(jSONObject, true);
        // sanitizeJson edits its argument, so the wrapped object is the caller's own object after
        // editing, not a copy.
        this.json = jSONObject;
    }

    // Drops rejected keys (when filtering) and converts dates, arrays and nested objects in place
    public static JSONObject sanitizeJson(JSONObject jSONObject, boolean z) throws JSONException {
        // Keys are collected first so the put and remove calls below do not run while the key
        // iterator is live.
        ArrayList<String> arrayList = new ArrayList();
        Iterator<String> it = jSONObject.keys();
        while (it.hasNext()) {
            String next = it.next();
            next.getClass();
            arrayList.add(next);
        }
        for (String str : arrayList) {
            if (!z || keyFilter.a(str)) {
                Object obj = jSONObject.get(str);
                if (obj instanceof Date) {
                    jSONObject.put(str, DateFormatting.format((Date) obj, DateStyle.LONG));
                }
                if (obj instanceof JSONArray) {
                    jSONObject.put(str, bo.app.u2.a((JSONArray) obj));
                }
                if (obj instanceof JSONObject) {
                    // Nested objects pass false, so the key filter applies only to the top level.
                    JSONObject sanitized = sanitizeJson((JSONObject) obj, false);
                    jSONObject.put(str, sanitized);
                }
            } else {
                jSONObject.remove(str);
            }
        }
        return jSONObject;
    }

    public final JsonWrapper copy() {
        try {
            // Parsing the serialized text gives an independent object, which the constructor
            // sanitizes again; any failure is logged as a warning and yields null, so callers must
            // handle null.
            return new JsonWrapper(new JSONObject(this.json.toString()));
        } catch (Exception e) {
            LogMessageLambda message = new LogMessageLambda((byte) 15);
            LogUtil.log(this, LogUtil.Level.W, e, false, message, 4);
            return null;
        }
    }

    @Override
    public final Object forJsonPut() {
        return this.json;
    }
}
