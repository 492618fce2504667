/*
 * Lazily produces a push-related value from one captured intent. Type 0 builds an error message,
 * types 1 and 2 call two Braze helpers, and any other type calls the trampoline activity helper.
 */
package unnamed;

import android.content.Intent;

import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;

public final class PushIntentSupplier implements NoArgFunction {
    public final byte type;
    public final Intent intent;

    public PushIntentSupplier(final Intent intent, final byte byte1) {
        this.type = byte1;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The intent is inserted into the message through its toString via %s.
                return String.format("Error logging push notification with intent: %s", this.intent);
            case 1:
                return BrazeNotificationUtils.z(this.intent);
            case 2:
                return BrazePushReceiver.Companion.b(this.intent);
            default:
                return NotificationTrampolineActivity.c(this.intent);
        }
    }
}
