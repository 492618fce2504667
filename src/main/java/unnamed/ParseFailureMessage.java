/*
 * Builds a log message for a failed bundle-value parse: kind 0 names the story-index key, any
 * other kind names the push-received timestamp key, and each is followed by the bundle's string
 * form.
 */
package unnamed;

import android.os.Bundle;

public final class ParseFailureMessage implements NoArgFunction {
    public final byte kind;
    public final Bundle bundle;

    public ParseFailureMessage(Bundle bundle, byte b) {
        this.kind = b;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Bundle bundle = this.bundle;
        switch (b) {
            case 0:
                return "Failed to parse string as int with key braze_story_index and bundle: " + bundle;
            default:
                return "Failed to parse long with key braze_push_received_timestamp and bundle: " + bundle;
        }
    }
}
