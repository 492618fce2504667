/*
 * Deferred supplier over one captured JSON object. Its mode byte picks which static helper
 * receives the object, or, for mode 2, a failure message built from it. Modes 0 to 9 are listed,
 * and every other value goes to tg.a.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonModelParser implements e55 {
    public final byte $mode;
    public final JSONObject $serializedIam;

    public JsonModelParser(JSONObject jSONObject, byte b) {
        this.$mode = b;
        this.$serializedIam = jSONObject;
    }

    @Override
    public final Object invoke() {
        switch (this.$mode) {
            case 0:
                return bo.app.da.b(this.$serializedIam);
            case 1:
                return bo.app.f7.a(this.$serializedIam);
            case 2:
                JSONObject jSONObject = this.$serializedIam;
                // Only formats the message text with q07.e of the object. This branch parses
                // nothing.
                return "Failed to deserialize the in-app message: " + q07.e(jSONObject) + ". Returning null.";
            case 3:
                return bo.app.kc.b(this.$serializedIam);
            case 4:
                return bo.app.l.b(this.$serializedIam);
            case 5:
                return bo.app.oh.c(this.$serializedIam);
            case 6:
                return bo.app.oh.d(this.$serializedIam);
            case 7:
                return bo.app.p4.f(this.$serializedIam);
            case 8:
                return bo.app.p4.b(this.$serializedIam);
            case 9:
                return bo.app.tf.k(this.$serializedIam);
            default:
                return bo.app.tg.a(this.$serializedIam);
        }
    }
}
