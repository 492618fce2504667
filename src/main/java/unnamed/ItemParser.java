/*
 * Turns one feature-flag JSON object into a FeatureFlag from its id, its enabled flag, its
 * optional properties and the tracking data that TrackingParser reads under the fts key.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public final class ItemParser {
    public static final ItemParser INSTANCE = new ItemParser();

    public final FeatureFlag parseItem(JSONObject featureFlagJson) {
        try {
            String id = (String) Objects.requireNonNull(featureFlagJson.getString("id"));
            boolean enabled = featureFlagJson.getBoolean("enabled");
            JSONObject properties = featureFlagJson.optJSONObject("properties");
            // A missing or non-object properties field becomes an empty JSONObject rather than
            // failing the parse.
            if (properties == null) {
                properties = new JSONObject();
            }
            return new FeatureFlag(id, enabled, properties, TrackingParser.parse("fts", featureFlagJson));
        } catch (Exception e) {
            ParseFailureLambda parseFailureLambda = new ParseFailureLambda(featureFlagJson, (byte) 1);
            AppLogger.logForObject(this, AppLogger.LogLevel2.ERROR, e, false, parseFailureLambda, 4);
            return null;
        }
    }
}
