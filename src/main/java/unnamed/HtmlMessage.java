/*
 * Extends a base in-app message with one text value and a recorded string. m(str) checks the
 * trigger id from L() and the string, passes an event built from them to x, and marks the message
 * as sent. E() later posts the stored string through x together with L(). g, h and l read and
 * replace text.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public abstract class HtmlMessage extends InAppMessage2 implements LocalAssetsMessage {
    public boolean sent;
    public String text;
    public String message;

    public HtmlMessage(JSONObject json, bo.app.v9 manager) {
        super(json, manager);
        // e comes from the JSON's use_webview flag and is true when the key is absent; the
        // no-argument constructor always sets it true.
        this.e = json.optBoolean("use_webview", true);

    }

    public HtmlMessage() {
        this.e = true;
    }

    @Override
    public final void E() {
        super.E();
        if (this.sent) {
            String triggerId = L();
            // Posts only when m has recorded a non-blank string, L() is non-blank and x is set;
            // otherwise E() does nothing beyond super.E().
            if (triggerId != null && !StringUtils.isBlank(triggerId) && this.message != null && !StringUtils.isBlank(this.message)) {
                if (this.x != null) {
                    ((bo.app.r2) this.x).d.b(new bo.app.hh(new bo.app.cb(L(), this.message)), bo.app.hh.class);
                }
            }
        }
    }

    @Override
    public final String g() {
        return this.text;
    }

    @Override
    public final void h(String str) {
        this.text = str;
    }

    @Override
    public void l(Map<String, String> map) {
        if (!map.isEmpty()) {
            // Takes the first value in the map's iteration order; an empty map leaves text
            // unchanged.
            this.text = map.values().toArray(new String[0])[0];
        }
    }

    @Override
    public final boolean m(String str) {
        String triggerId = L();
        // A null or empty L() is rejected before the string is examined.
        if (triggerId == null || triggerId.length() == 0) {
            BrazeLogger.b(this, null, null, false, new LazyStringSupplier(str, (byte) 1), 7);
            return false;
        }
        BrazeLogger.a info = BrazeLogger.a.I;
        if (StringUtils.isBlank(str)) {
            BrazeLogger.b(this, info, null, false, new InvokeSwitch((byte) 17), 6);
            return false;
        } else if (!this.sent || u() != ActionInfo.HTML) {
            if (this.x == null) {
                BrazeLogger.b(this, BrazeLogger.a.W, null, false, new StaticLogMessage((byte) 23), 6);
                return false;
            }
            // The event from bo.app.w1.g.i may be null, in which case nothing is passed to x, yet
            // the string is still recorded and true is returned.
            bo.app.t9 event = bo.app.w1.g.i(triggerId, str);
            if (event != null) {
                ((bo.app.r2) this.x).a(event);
            }
            this.message = str;
            this.sent = true;
            BrazeLogger.b(this, null, null, false, new DeferredLogMessage(str, triggerId, (byte) 2), 7);
            return true;
        } else {
            BrazeLogger.b(this, info, null, false, new ValueSupplier2((byte) 8), 6);
            return false;
        }
    }

}
