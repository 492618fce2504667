/*
 * Builds a log message only when it is invoked. Each instance holds one string and a kind code
 * that picks the message template. Most kinds put fixed text around the string through a helper. A
 * few kinds pass the string to message builders in the push, notification and in-app message
 * classes. No message text is made until invoke runs, so that string work happens only when a
 * message is asked for.
 */
package unnamed;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import kotlin.jvm.functions.Function0;

public final class BrazeLogMessage implements Function0 {
    /**
     * Selects the template in invoke; only 0 to 28 have a case of their own.
     */
    public final byte kind;
    public final String value;

    /**
     * Arguments arrive in the order value, then kind, which is the reverse of the field order.
     */
    public BrazeLogMessage(String value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        String str = this.value;
        // Any kind outside 0 to 28, negative bytes included, falls to the default branch and gets
        // the feature flag parse message.
        switch (kind) {
            case 0:
                return bo.app.z0.a("Logging push click. Campaign Id: ", str);
            case 1:
                // Kinds 1, 3, 15 and 23 pass text both before and after the value; the
                // two-argument calls pass only text that goes before it.
                return bo.app.s0.a("Received request to change current user ", str,
                        " to the same user id. Not changing user.");
            case 2:
                return bo.app.z0.a("Push token registered: ", str);
            case 3:
                return bo.app.s0.a("The Braze SDK requires the permission ", str, ". Check your AndroidManifest.");
            case 4:
                return bo.app.z0.a("Error logging Push Delivery ", str);
            case 5:
                return bo.app.z0.a("Exception during download of file from url : ", str);
            case 6:
                return bo.app.z0.a("SDK is offline. File not downloaded for url: ", str);
            case 7:
                // Kinds 7 to 14, 22 and 28 leave the wording to the named classes, which receive
                // only the value.
                return BrazeNotificationActionUtils.h(str);
            case 8:
                return ((BrazeNotificationStyleFactory.Companion) null).q(str);
            case 9:
                return BrazeNotificationUtils.l0(str);
            case 10:
                return BrazeNotificationUtils.A(str);
            case 11:
                return BrazeNotificationUtils.o0(str);
            case 12:
                return BrazeNotificationUtils.s(str);
            case 13:
                return BrazePushReceiver.Companion.o(str);
            case 14:
                return BrazePushReceiver.Companion.g(str);
            case 15:
                return bo.app.s0.a("Failed to remove custom attribute with key '", str, "'.");
            case 16:
                return bo.app.z0.a("Failed to set country to: ", str);
            case 17:
                return bo.app.z0.a("Failed to set language to: ", str);
            case 18:
                return bo.app.z0.a("Failed to set email to: ", str);
            case 19:
                return bo.app.z0.a("Failed to set last name to: ", str);
            case 20:
                return bo.app.z0.a("Failed to remove user from subscription group ", str);
            case 21:
                return bo.app.z0.a("Added content card from SharedPreferences key: ", str);
            case 22:
                return LogMessages.format(str);
            case 23:
                return bo.app.s0.a("Removing key: ", str, " from DataStore.");
            case 24:
                return bo.app.z0.a("Failed to get bitmap from url. Url: ", str);
            case 25:
                return bo.app.z0.a("Adding bitmap to mem cache for key ", str);
            case 26:
                return bo.app.z0.a("Loading in-app message image without retries. Url: ", str);
            case 27:
                return bo.app.z0.a("Failed to render url into view. Url: ", str);
            case 28:
                return DefaultInAppMessageWebViewClientListener.c(str);
            default:
                return bo.app.z0.a("Failed to parse FeatureFlag from JSON: ", str);
        }
    }
}
