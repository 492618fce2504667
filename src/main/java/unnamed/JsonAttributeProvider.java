/*
 * Supplies one lazily computed value for a custom JSON attribute, chosen by kind. Kind 0 builds a
 * failure message that names the key and appends the value pretty-printed, ending with a period.
 * Any other kind returns the result of bo.app.v1.b for the key and value.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonAttributeProvider implements e55 {
    public final byte kind;
    public final JSONObject attributeValue;
    public final String attributeKey;

    public JsonAttributeProvider(String key, JSONObject value, byte kind) {
        this.kind = kind;
        this.attributeValue = value;
        this.attributeKey = key;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        JSONObject jSONObject = this.attributeValue;
        String str = this.attributeKey;
        switch (kind) {
            case 0:
                StringBuilder message = ParcelWriter.concat("Failed to set custom json attribute ", str, " with value \n");
                message.append(JsonPrinter.toPrettyString(jSONObject));
                message.append('.');
                return message.toString();
            default:
                return bo.app.v1.b(str, jSONObject);
        }
    }
}
