/*
 * Models a feature flag with an id, an enabled switch, JSON properties and an optional tracking
 * string, and can write itself back out as JSON. The properties are stored as JSON text in
 * propertiesJson, while the properties field is a lazy JSONObject built by a supplier that
 * receives this instance. Equality and hashing use the id, the enabled flag, the properties text
 * and the tracking string. A second constructor takes a bitmask of fields seen and requires its
 * three lowest bits.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureFlag implements JsonValueProvider {

    public final String id;
    public final boolean enabled;

    public final kotlin.Lazy<JSONObject> properties;

    public final String propertiesJson;

    public final String trackingString;

    public static final bo.app.u8 Companion = new bo.app.u8();

    public FeatureFlag(String id, boolean enabled, JSONObject properties, String trackingString) {
        this.id = id;
        this.enabled = enabled;
        // Only the text form is stored, and the JSONObject argument is not kept, so later changes
        // to it do not affect this flag.
        String json = properties.toString();
        this.propertiesJson = json;
        this.trackingString = trackingString;
        this.properties = kotlin.LazyKt.lazy(new JsonObjectSupplier(this, (byte) 0));
    }

    public final FeatureFlag copy() {
        try {
            // Re-parses the current JSON text into a fresh JSONObject, so the copy shares no
            // mutable object with the original; parse failures are rethrown unchecked.
            String json = properties.getValue().toString();
            return new FeatureFlag(this.id, this.enabled, new JSONObject(json), this.trackingString);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureFlag)) {
            return false;
        }
        FeatureFlag featureFlag = (FeatureFlag) obj;
        // Properties are compared by JSON text, not by parsed content, so texts that differ only
        // in key order or formatting make two flags unequal.
        if (EqualityChecks.areEqual(this.id, featureFlag.id) && this.enabled == featureFlag.enabled && EqualityChecks.areEqual(this.propertiesJson, featureFlag.propertiesJson) && EqualityChecks.areEqual(this.trackingString, featureFlag.trackingString)) {
            z = true;
        }
        return z;
    }

    @Override
    public final Object forJsonPut() {
        // If a put fails, the failure is logged and the partly filled object is still returned
        // instead of an exception.
        JSONObject json = new JSONObject();
        try {
            json.put("id", this.id);
            json.put("enabled", this.enabled);
            // Reading properties here forces the lazy JSONObject to be built.
            json.put("properties", this.properties.getValue());
            // A null tracking string makes put remove the fts key, so it is left out of the
            // output.
            json.put("fts", this.trackingString);
        } catch (JSONException e) {
            SdkLogger.log(this, SdkLogger.Level.E, e, false, (kotlin.jvm.functions.Function0<String>) () -> "Caught exception creating FeatureFlag Json.", 4);
        }
        return json;
    }

    @Override
    public final int hashCode() {
        // Folds id, enabled and propertiesJson together with multiplier 31 and then adds the
        // tracking string's hash, with null counting as 0; id, unlike trackingString, must be
        // non-null here.
        int result = WindowInsetsHandler.combineHash(HashUtils.combineBoolean(this.id.hashCode() * 31, 31, this.enabled), 31, this.propertiesJson);
        String str = this.trackingString;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "FeatureFlag(id=" + this.id + ", enabled=" + this.enabled + ", propertiesJson=" + this.propertiesJson + ", trackingString=" + this.trackingString + ')';
    }

    public FeatureFlag(int seenFields, String id, String propertiesJson, String trackingString, boolean enabled) {
        // The three lowest bits mark the required fields as present
        if (7 != (seenFields & 7)) {
            // Reports the seen mask against the required mask 7; for example, a mask of 5 lacks
            // bit 2 and ends up here.
            ArgumentChecks.throwMissingFields(seenFields, 7, bo.app.t8.a.getDescriptor());
            throw null;
        }
        this.id = id;
        this.enabled = enabled;
        this.propertiesJson = propertiesJson;
        // Bit 8 marks the tracking string as present, so without it the string is null even if one
        // was passed: mask 7 gives null, mask 15 keeps it.
        if ((seenFields & 8) == 0) {
            this.trackingString = null;
        } else {
            this.trackingString = trackingString;
        }
        // This path builds the lazy properties through a different supplier than the main
        // constructor does.
        this.properties = kotlin.LazyKt.lazy(new SwitchSupplier(this, (byte) 13));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
