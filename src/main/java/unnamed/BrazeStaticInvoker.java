/*
 * Turns a byte id into one zero-argument call. invoke switches on the id and returns either the
 * result of a static or companion-member call on one of four Braze classes or, for two ids, a
 * fixed log message string. Each instance is bound to one id for life, so one class serves as many
 * distinct suppliers, and the caller picks the behaviour only by the byte it passes to the
 * constructor.
 */
package unnamed;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class BrazeStaticInvoker implements NoArgFunction {
    /**
     * Set once in the constructor and never changed, so every invoke on an instance takes the same
     * branch.
     */
    public final byte $id$;

    public BrazeStaticInvoker(byte b) {
        this.$id$ = b;
    }

    @Override
    public final Object invoke() {
        // Ids are grouped by target class: 0 to 13 go to BrazeInAppMessageManager, 15 to 17 to
        // BrazeNotificationActionUtils, 18, 19 and 21 to 26 to the notification factories, and 27
        // onward to BrazeNotificationUtils.
        switch (this.$id$) {
            case 0:
                return BrazeInAppMessageManager.E();
            case 1:
                return BrazeInAppMessageManager.K();
            case 2:
                return BrazeInAppMessageManager.L();
            case 3:
                return BrazeInAppMessageManager.r();
            case 4:
                return BrazeInAppMessageManager.W();
            case 5:
                return BrazeInAppMessageManager.P();
            case 6:
                return BrazeInAppMessageManager.z();
            case 7:
                return BrazeInAppMessageManager.h();
            case 8:
                return BrazeInAppMessageManager.x();
            case 9:
                return BrazeInAppMessageManager.c0();
            case 10:
                return BrazeInAppMessageManager.V();
            case 11:
                return BrazeInAppMessageManager.R();
            case 12:
                return BrazeInAppMessageManager.O();
            case 13:
                return BrazeInAppMessageManager.f();
            case 14:
                // Ids 14 and 20 need no call: the message text itself is the value.
                return "BrazeLogger log level set to VERBOSE via device system property for BRAZE/APPBOY. Note that subsequent calls to BrazeLogger.setLogLevel() will have no effect.";
            case 15:
                return BrazeNotificationActionUtils.e();
            case 16:
                return BrazeNotificationActionUtils.d();
            case 17:
                return BrazeNotificationActionUtils.c();
            case 18:
                return BrazeNotificationFactory.a();
            case 19:
                return ((BrazeNotificationFactory.Companion) null).c();
            case 20:
                return "Failed to parse action field boolean. Returning default.";
            case 21:
                return ((BrazeNotificationStyleFactory.Companion) null).a();
            case 22:
                return ((BrazeNotificationStyleFactory.Companion) null).h();
            case 23:
                return ((BrazeNotificationStyleFactory.Companion) null).b();
            case 24:
                return ((BrazeNotificationStyleFactory.Companion) null).t();
            case 25:
                return ((BrazeNotificationStyleFactory.Companion) null).f();
            case 26:
                return ((BrazeNotificationStyleFactory.Companion) null).p();
            case 27:
                return BrazeNotificationUtils.b();
            case 28:
                return BrazeNotificationUtils.L();
            // Takes id 29 and every id not listed, including negative bytes, so an unlisted id
            // still runs BrazeNotificationUtils.i0 rather than failing at the switch.
            default:
                return BrazeNotificationUtils.i0();
        }
    }
}
