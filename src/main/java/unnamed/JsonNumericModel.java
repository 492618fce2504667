/*
 * A JSON-backed value provider that also exposes a numeric offset and scale.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonNumericModel extends JsonValueProvider<JSONObject> {
    double getOffset();

    double getScale();
}
