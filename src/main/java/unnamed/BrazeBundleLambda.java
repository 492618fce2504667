/*
 * Defers work on a push extras bundle until invoked: mode 0 delegates to
 * BrazeNotificationActionUtils.g with the bundle, and any other mode returns a failure message for
 * the received-timestamp key.
 */
package unnamed;

import android.os.Bundle;

import com.braze.push.BrazeNotificationActionUtils;
import kotlin.jvm.functions.Function0;

public final class BrazeBundleLambda implements Function0 {
    public final Bundle extras;
    public final byte mode;

    public BrazeBundleLambda(Bundle bundle, byte mode) {
        this.mode = mode;
        this.extras = bundle;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Bundle bundle = this.extras;
        switch (mode) {
            case 0:
                return BrazeNotificationActionUtils.g(bundle);
            default:
                // The bundle is joined to the message through its string form.
                return "Failed to parse long with key braze_push_received_timestamp and bundle: " + bundle;
        }
    }
}
