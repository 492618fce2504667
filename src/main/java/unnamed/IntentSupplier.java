/*
 * A deferred supplier bound to an Intent. Its id picks what invoke builds from that intent: a log
 * line naming the intent's action, or the result of one of the Braze push helpers. Nothing is
 * computed until invoke is called.
 */
package unnamed;

import android.content.Intent;

import com.braze.BrazeFlushPushDeliveryReceiver;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

public final class IntentSupplier implements NoArgFunction {
    public final byte id;
    public final Intent intent;

    public IntentSupplier(Intent intent, byte b) {
        this.id = b;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                int unused = BrazeFlushPushDeliveryReceiver.a;
                // getAction() may be null, in which case the text "null" appears in the message.
                return "BrazeFlushPushDeliveryReceiver received intent: " + this.intent.getAction();
            }
            case 1:
                return BrazeNotificationUtils.T(this.intent);
            case 2:
                return BrazePushReceiver.Companion.b(this.intent);
            default:
                // Any id other than 0, 1 or 2 uses this companion helper.
                return BrazePushReceiver.Companion.q(this.intent);
        }
    }
}
