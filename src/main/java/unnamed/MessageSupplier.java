/*
 * Returns a value built from one integer, picked by the kind byte. Kinds 0 to 2 return what the
 * imported library calls give for it, and the other kinds build a message text around the number
 * using the literal prefixes and suffixes.
 */
package unnamed;

import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

public final class MessageSupplier implements NoArgFunction {
    public final byte kind;
    public final int value;

    public MessageSupplier(int i, byte kind) {
        this.kind = kind;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        int i = this.value;
        switch (kind) {
            case 0:
                return BrazeNotificationUtils.F(i);
            case 1:
                return BrazePushReceiver.Companion.k(i);
            case 2:
                return ContentCardAdapter.a(i);
            case 3:
                return StringConcat.prefix(i, "Refusing to sleep for image download retry on the main thread. Aborting remaining retries after attempt ");
            case 4:
                // For example, kind 4 with 500 surrounds 500 with the two literal parts of the
                // in-app message duration text.
                return StringTemplates.surround(i, "Requested in-app message duration ", " is lower than the minimum of 999. Defaulting to 5000 milliseconds.");
            case 5:
                return StringTemplates.surround(i, "No month with value ", ", value must be in (0,11)");
            case 6:
                return StringTemplates.surround(i, "Notification permission request count is ", ". Returning value of 'shouldShowRequestPermissionRationale(NOTIFICATION_PERMISSION)'");
            // Every kind above 6, not only 7, produces the purchase-quantity message.
            default:
                return StringTemplates.surround(i, "The requested purchase quantity of ", " is greater than the maximum of 100");
        }
    }
}
