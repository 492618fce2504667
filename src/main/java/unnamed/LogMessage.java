/*
 * Builds a log message lazily from a key and a value, with the kind byte choosing the template.
 * Kinds 1 and 2 build DataStore messages inline, while kind 0, kind 3 and every other kind hand
 * the pair to other formatters.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LogMessage implements Function0 {
    public final byte kind;
    public final Object value;
    public final String key;

    public LogMessage(String str, Object obj, byte b) {
        this.kind = b;
        this.key = str;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.value;
        String str = this.key;
        switch (this.kind) {
            case 0:
                return ValueFormatter.format(obj, str);
            case 1:
                return "Adding/updating key: " + str + " with value: " + obj + " in DataStore.";
            case 2:
                return "Triggered action with key:" + str + " and value:" + obj + " from SharedPreferences has an invalid value and will not be migrated to DataStore.";
            case 3:
                return bo.app.mc.a(str, obj);
            default:
                return bo.app.zh.d(str, obj);
        }
    }
}
