/*
 * Returns one of a set of fixed values chosen by a byte code, as a no-argument function: most
 * codes forward to Braze push companion or static calls, some return fixed message text or null,
 * five report a missing composition local by name, and every other code falls to a Crashlytics
 * worker call. Each instance keeps one code, and the switch runs again on every invoke, so nothing
 * is cached between calls.
 */
package unnamed;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

public final class BrazeDelegates implements NoArgFunction {
    /**
     * Chooses the branch that invoke takes; it is set once in the constructor, so one instance
     * always gives the same kind of result.
     */
    public final byte type;

    public BrazeDelegates(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ((BrazeNotificationStyleFactory.Companion) null).h();
            case 1:
                return ((BrazeNotificationStyleFactory.Companion) null).k();
            case 2:
                return ((BrazeNotificationStyleFactory.Companion) null).i();
            case 3:
                return ((BrazeNotificationStyleFactory.Companion) null).p();
            case 4:
                return BrazeNotificationUtils.l();
            case 5:
                return BrazeNotificationUtils.b0();
            case 6:
                return BrazeNotificationUtils.J();
            case 7:
                return BrazeNotificationUtils.v();
            case 8:
                return BrazeNotificationUtils.y();
            case 9:
                return BrazeNotificationUtils.M();
            case 10:
                return BrazeNotificationUtils.r();
            case 11:
                return BrazeNotificationUtils.d();
            case 12:
                return BrazeNotificationUtils.c();
            case 13:
                return BrazeNotificationUtils.d0();
            case 14:
                return BrazeNotificationUtils.g0();
            case 15:
                return BrazeNotificationUtils.p0();
            case 16:
                return BrazePushReceiver.Companion.d();
            case 17:
                // Codes 17 to 20 and 28 return constant message text with no other work; what is
                // done with the text is up to the caller.
                return "Invalid email parameter: email is required to be non-empty. Not setting email.";
            case 18:
                return "Custom location attribute key was invalid. Not setting attribute.";
            case 19:
                return "Invalid label parameter: label is required to be non-null and non-empty. Not adding alias.";
            case 20:
                return "Cannot dismiss a card more than once. Doing nothing.";
            case 21:
                // Codes 21 and 27 both yield null, so a null result does not identify which of the
                // two codes ran.
                return null;
            case 22:
                // Codes 22 to 26 pass the missing local's name to the report call; the throw null
                // that follows means the branch can never return normally, and it raises a
                // NullPointerException if the report call itself returns.
                SwitchingPaneWrapper.reportMissingLocal("LocalViewConfiguration");
                throw null;
            case 23:
                SwitchingPaneWrapper.reportMissingLocal("LocalAutofillTree");
                throw null;
            case 24:
                SwitchingPaneWrapper.reportMissingLocal("LocalFontFamilyResolver");
                throw null;
            case 25:
                SwitchingPaneWrapper.reportMissingLocal("LocalFontLoader");
                throw null;
            case 26:
                SwitchingPaneWrapper.reportMissingLocal("LocalInputManager");
                throw null;
            case 27:
                return null;
            case 28:
                return "Failed to migrate content cards metadata to DataStore.";
            default:
                // The default catches every code outside 0 to 28, including negative byte values:
                // a type of 29 or of -1 both end here.
                return CrashlyticsWorkers.Companion.a();
        }
    }
}
