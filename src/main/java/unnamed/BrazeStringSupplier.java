/*
 * A Function0 that returns one value chosen by a kind byte fixed at construction, so one class can
 * back many no-argument callbacks. invoke switches on the kind. Kinds 0 to 10, 12 to 15 and 20
 * delegate to static methods of the Braze notification, push receiver and web view classes.
 * Several kinds return fixed messages about rejected attributes or a repeated card dismissal. The
 * rest return shared constants, newly built objects or null.
 */
package unnamed;

import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.BrazeWebViewClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeStringSupplier implements Function0 {

    /**
     * Selects the branch in invoke. Kinds 0 to 28 are handled, and any other value falls to the
     * default branch.
     */
    public final byte kind;

    public BrazeStringSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.U();
            case 1:
                return BrazeNotificationUtils.G();
            case 2:
                return BrazeNotificationUtils.a();
            case 3:
                return BrazeNotificationUtils.B();
            case 4:
                return BrazeNotificationUtils.M();
            case 5:
                return BrazeNotificationUtils.x();
            case 6:
                return BrazeNotificationUtils.i();
            case 7:
                return BrazeNotificationUtils.c();
            case 8:
                return BrazeNotificationUtils.I();
            case 9:
                return BrazeNotificationUtils.n0();
            case 10:
                return BrazeNotificationUtils.H();
            case 11:
                return "Caught json exception trying to add property.";
            case 12:
                return BrazePushReceiver.Companion.a();
            case 13:
                return BrazePushReceiver.Companion.d();
            case 14:
                return BrazePushReceiver.Companion.u();
            case 15:
                return BrazePushReceiver.Companion.f();
            case 16:
                return "Custom attribute key was invalid. Not removing from attribute array.";
            case 17:
                return "Invalid subscription group ID: subscription group ID is required to be non-null and non-empty. Not adding user to subscription group.";
            case 18:
                return "Invalid first name parameter: first name is required to be non-empty. Not setting first name.";
            case 19:
                return "Invalid last name parameter: last name is required to be non-empty. Not setting last name.";
            case 20:
                return BrazeWebViewClient.c();
            case 21:
                return ValueFormatter.defaultFormat();
            case 22:
                // Kinds 22 and 28 allocate a new object on every call. Kinds 24 and 25 return the
                // same shared constant each time.
                return new DefaultSafeParcelWrapper();
            case 23:
                return "Cannot dismiss a card more than once. Doing nothing.";
            case 24:
                return Boolean.TRUE;
            case 25:
                return Unit.INSTANCE;
            // Kinds 26 and 27 both yield null, so callers using them must accept a null result.
            case 26:
            case 27:
                return null;
            case 28:
                return new ConfigKeys.Holder();
            default:
                // Any kind outside 0 to 28 is reported under this tag. A NullPointerException is
                // then thrown, so the default branch never returns a value.
                ConfigKeys.reportUnsupported("LocalAutofillManager");
                throw null;
        }
    }
}
