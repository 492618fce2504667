/*
 * Builds an error message on demand for a failed read from a Bundle: variant 0 describes a failed
 * string parse and any other variant a failed int parse, both naming the key and the bundle's
 * string form.
 */
package unnamed;

import android.os.Bundle;

public final class ParseErrorMessage implements NoArgFunction {
    public final byte variant;
    public final String key;
    public final Bundle bundle;

    public ParseErrorMessage(String str, Bundle bundle, byte b) {
        this.variant = b;
        this.key = str;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "Failed to parse string with key " + this.key + " and bundle: " + this.bundle;
            default:
                return "Failed to parse string as int with key " + this.key + " and bundle: " + this.bundle;
        }
    }
}
