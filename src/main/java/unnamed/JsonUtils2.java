/*
 * Static helpers over org.json objects: structural comparison, conversion to a string map, a
 * Bundle or indented text, typed lookups, and a two-object merge. getIntOrNull, toPrettyString,
 * merge and toBundle log their failures through Analytics and fall back, getEnum falls back
 * without logging, and toStringMap rethrows.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils2 {
    /**
     * Comparing sizes first is what lets a one-way loop suffice: equal counts plus every key of
     * json being present in other mean equal key sets. Nested objects recurse, and other values
     * use equals, so key order is ignored but an Integer 1 and a Double 1.0 differ.
     */
    public static final boolean deepEquals(JSONObject json, JSONObject other) {
        if (json.length() != other.length()) {
            return false;
        }
        Iterator<String> keys = json.keys();
        keys.getClass();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!other.has(key)) {
                return false;
            }
            Object opt = json.opt(key);
            Object opt2 = other.opt(key);
            if (opt instanceof JSONObject && (opt2 instanceof JSONObject)) {
                if (!deepEquals((JSONObject) opt, (JSONObject) opt2)) {
                    return false;
                }
            } else if (opt != null && opt2 != null && !opt.equals(opt2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the shared EmptyMap for null; otherwise keys keep json's iteration order, and any
     * exception escapes unchecked through sneakyThrow.
     */
    public static final Map<String, String> toStringMap(JSONObject json) {
        try {
            if (json == null) {
                return EmptyMap.INSTANCE;
            }
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            Iterator<String> keys = json.keys();
            keys.getClass();
            while (keys.hasNext()) {
                String key = keys.next();
                linkedHashMap.put(key, json.getString(key));
            }
            return linkedHashMap;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Takes the key first, unlike getEnum. An absent key gives null without logging, while a value
     * that getInt cannot convert is logged and also gives null.
     */
    public static final Integer getIntOrNull(String str, JSONObject json) {
        json.getClass();
        if (!json.has(str)) {
            return null;
        }
        try {
            return Integer.valueOf(json.getInt(str));
        } catch (Throwable th) {
            LogMessageSupplier predicate = new LogMessageSupplier((byte) 13);
            Analytics.log("Braze v43.1.1 .JsonUtils", Analytics.AnalyticsEvent.E, th, false, predicate, 8);
            return null;
        }
    }

    /**
     * An absent key and a JSON null both give Java null rather than text.
     */
    public static final String getStringOrNull(String str, JSONObject json) {
        json.getClass();
        if (json.has(str) && !json.isNull(str)) {
            return json.optString(str);
        }
        return null;
    }

    /**
     * Null input and a failed toString both return an empty string; successful output uses
     * two-space indents.
     */
    public static final String toPrettyString(JSONObject json) {
        if (json == null) {
            return "";
        }
        try {
            String prettyJSONObject = json.toString(2);
            prettyJSONObject.getClass();
            return prettyJSONObject;
        } catch (Throwable th) {
            LayoutNodeFactory predicate = new LayoutNodeFactory((byte) 12);
            Analytics.log("Braze v43.1.1 .JsonUtils", Analytics.AnalyticsEvent.E, th, false, predicate, 8);
            return "";
        }
    }

    /**
     * Both inputs must be non-null. Entries of json are copied first and then those of other, so
     * other wins on shared keys: {a:1,b:2} merged with {b:3} gives {a:1,b:3}. Nested objects are
     * replaced, not merged, and a key that fails is logged and skipped.
     */
    public static final JSONObject merge(JSONObject json, JSONObject other) {
        json.getClass();
        other.getClass();
        JSONObject merged = new JSONObject();
        Iterator<String> keys = json.keys();
        keys.getClass();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                merged.put(key, json.get(key));
            } catch (JSONException e) {
                Analytics.log("Braze v43.1.1 .JsonUtils", Analytics.AnalyticsEvent.E, e, false, new KeyMessageSupplier(key, (byte) 2), 8);
            }
        }
        Iterator<String> keys2 = other.keys();
        keys2.getClass();
        while (keys2.hasNext()) {
            String next = keys2.next();
            try {
                merged.put(next, other.get(next));
            } catch (JSONException e2) {
                Analytics.log("Braze v43.1.1 .JsonUtils", Analytics.AnalyticsEvent.E, e2, false, new KeyedMessageSupplier(next, (byte) 17), 8);
            }
        }
        return merged;
    }

    /**
     * Upper-cases with Locale.US so the lookup does not vary with the device locale, turning
     * "medium" into MEDIUM. A missing key or an unknown name returns defaultValue.
     */
    public static final <TargetEnum extends Enum<TargetEnum>> TargetEnum getEnum(JSONObject json, String packet, Class<TargetEnum> cls, TargetEnum defaultValue) {
        json.getClass();
        try {
            String string = json.getString(packet);
            string.getClass();
            Locale locale = Locale.US;
            locale.getClass();
            String upperCase = string.toUpperCase(locale);
            upperCase.getClass();
            TargetEnum valueOf = Enum.valueOf(cls, upperCase);
            if (valueOf != null) {
                return valueOf;
            }
        } catch (Exception unused) {
        }
        return defaultValue;
    }

    /**
     * Null or blank input yields an empty Bundle. Values are stored as strings, and if parsing or
     * reading fails, the failure is logged while keys already copied stay in the bundle.
     */
    public static final Bundle toBundle(String str) {
        Bundle bundle = new Bundle();
        if (str != null && !StringUtils2.isBlank(str)) {
            try {
                JSONObject json = new JSONObject(str);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    bundle.putString(next, json.getString(next));
                }
            } catch (Exception e) {
                Analytics.log("Braze v43.1.1 .JsonUtils", Analytics.AnalyticsEvent.E, e, false, () -> "Unable parse JSON into a bundle.", 8);
            }
        }
        return bundle;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
