/*
 * Builds one log message from a stored string, chosen by the kind byte. Most kinds hand the string
 * with a fixed phrase to small helpers. Others delegate to Braze SDK helpers that compose their
 * own text. Kind 17 returns the string unchanged, and any kind above 28 reaches the last helper.
 * The text is assembled only when invoke runs, not at construction.
 */
package unnamed;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.inappmessage.views.InAppMessageBaseView;

public final class LogMessageSupplier implements NoArgFunction {
    public final byte kind;
    public final String message;

    public LogMessageSupplier(String message, byte kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        String str = this.message;
        switch (this.kind) {
            // Kinds 0 and 1 delegate to the in-app message preparer's helpers.
            case (byte) 0:
                return BackgroundInAppMessagePreparer.j(str);
            case (byte) 1:
                return BackgroundInAppMessagePreparer.b(str);
            case (byte) 2:
                // Kinds 2 to 6 pair the string with phrases about banner impressions, rejected
                // user ids, auth signatures, push tokens and external ids.
                return bo.app.q0.a("Failed to log a Banner impression for ", str, '.');
            case (byte) 3:
                return bo.app.z0.a("Rejected user id with byte length longer than 997. Not changing user. Input user id: ", str);
            case (byte) 4:
                return bo.app.z0.a("Set sdk auth signature on changeUser call: ", str);
            case (byte) 5:
                return bo.app.z0.a("Failed to set the push token ", str);
            case (byte) 6:
                return bo.app.z0.a("Failed to set external id to: ", str);
            case (byte) 7:
                // Kinds 7 to 12 delegate to in-app manager, notification action, notification and
                // push receiver helpers.
                return BrazeInAppMessageManager.B(str);
            case (byte) 8:
                return BrazeNotificationActionUtils.k(str);
            case (byte) 9:
                return BrazeNotificationUtils.S(str);
            case (byte) 10:
                return BrazeNotificationUtils.m(str);
            case (byte) 11:
                return BrazeNotificationUtils.p(str);
            case (byte) 12:
                return BrazePushReceiver.Companion.r(str);
            case (byte) 13:
                // Kinds 13 to 15 cover custom string and boolean attributes and aliases. Kinds 18
                // to 21 cover date parsing and the image-load paths.
                return bo.app.q0.a("Failed to set custom string attribute ", str, '.');
            case (byte) 14:
                return bo.app.z0.a("Failed to set alias: ", str);
            case (byte) 15:
                return bo.app.q0.a("Failed to set custom boolean attribute ", str, '.');
            case (byte) 16:
                // Kind 16 goes through SupplierHelper.describe; kind 17 adds no wording at all.
                return SupplierHelper.describe(str);
            case (byte) 17:
                return str;
            case (byte) 18:
                return bo.app.s0.a("Exception parsing date ", str, ". Returning null");
            case (byte) 19:
                return bo.app.z0.a("Image load path: network download returned no bitmap. Url: ", str);
            case (byte) 20:
                return bo.app.z0.a("No cache hit for bitmap: ", str);
            case (byte) 21:
                return bo.app.z0.a("Image load path: offline. Skipping download. Url: ", str);
            case (byte) 22:
                // Kind 22 uses the in-app web view client listener's helper.
                return DefaultInAppMessageWebViewClientListener.b(str);
            case (byte) 23:
                return ((InAppMessageBaseView.Companion) null).a(str);
            case (byte) 24:
                // Kinds 24 and 25 report permission checks and trigger timestamps read from
                // SharedPreferences.
                return bo.app.z0.a("Failure checking permission ", str);
            case (byte) 25:
                return bo.app.s0.a("Added timestamp for trigger:", str, " from SharedPreferences");
            case (byte) 26:
                // Kinds 26 to 28, and every higher value through the default, use URI action and
                // JavaScript interface helpers.
                return UriAction.h(str);
            case (byte) 27:
                return UserJavascriptInterfaceBase.z(str);
            case (byte) 28:
                return UserJavascriptInterfaceBase.p(str);
            default:
                return UserJavascriptInterfaceBase.s(str);
        }
    }
}
