/*
 * Produces one log message chosen by the byte kind, built from the stored string. Most kinds pass
 * fixed wording and the value to a helper in bo.app, while the rest hand the value alone to a
 * static method on another class. Nothing is cached, so the message is rebuilt on every invoke
 * call.
 */
package unnamed;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

public final class LogMessageProvider implements Producer {
    /**
     * Fixed at construction; selects the branch every invoke call takes.
     */
    public final byte kind;
    /**
     * Depending on kind, it fills the place of a campaign id, user id, URL, cache key, attribute
     * key or date in the wording.
     */
    public final String value;

    /**
     * The string argument comes before the kind.
     */
    public LogMessageProvider(String str, byte kind) {
        this.kind = kind;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        String value = this.value;
        switch (kind) {
            case 0:
                return BackgroundInAppMessagePreparer.d(value);
            case 1:
                return BackgroundInAppMessagePreparer.j(value);
            case 2:
                // Kinds with only a prefix pass it and the value to z0.a; kinds that also need
                // trailing text use s0.a with the value in the middle.
                return bo.app.z0.a("Logging push click. Campaign Id: ", value);
            case 3:
                return bo.app.z0.a("Failed to log purchase event of: ", value);
            case 4:
                return bo.app.s0.a("Received request to change current user ", value,
                        " to the same user id. Not changing user.");
            case 5:
                return bo.app.z0.a("Set sdk auth signature on changeUser call: ", value);
            case 6:
                return bo.app.z0.a("Push token registered: ", value);
            case 7:
                return bo.app.z0.a("Failed to set external id to: ", value);
            case 8:
                return bo.app.s0.a("The Braze SDK requires the permission ", value, ". Check your AndroidManifest.");
            case 9:
                return bo.app.z0.a("Exception during download of file from url : ", value);
            case 10:
                return BrazeNotificationUtils.S(value);
            case 11:
                return BrazeNotificationUtils.h(value);
            case 12:
                return BrazeNotificationUtils.o0(value);
            case 13:
                return bo.app.z0.a("Failed to set language to: ", value);
            case 14:
                return bo.app.s0.a("Failed to add custom attribute with key '", value, "'.");
            case 15:
                // Kinds 15 and 16 use q0.a, whose suffix is a char rather than a String.
                return bo.app.q0.a("Failed to set custom string attribute ", value, '.');
            case 16:
                return bo.app.q0.a("Failed to set custom double attribute ", value, '.');
            case 17:
                return bo.app.z0.a("Added content card from SharedPreferences key: ", value);
            case 18:
                // Kind 18 alone hands the value to BaseDataStore.formatKey.
                return BaseDataStore.formatKey(value);
            case 19:
                return bo.app.s0.a("Exception parsing date ", value, ". Returning null");
            case 20:
                return bo.app.z0.a("Image load path: network download returned no bitmap. Url: ", value);
            case 21:
                return bo.app.z0.a("Got bitmap from disk cache for key ", value);
            case 22:
                return bo.app.z0.a("Skipping disk cache for key: ", value);
            case 23:
                return bo.app.z0.a("Disk cache still starting. Cannot retrieve key from disk cache: ", value);
            case 24:
                return bo.app.z0.a("Failed to render url into view. Url: ", value);
            case 25:
                return bo.app.z0.a("Image load path: cache hit. Url: ", value);
            case 26:
                return DefaultInAppMessageWebViewClientListener.b(value);
            case 27:
                return JavascriptInterfaceBase.b(value);
            case 28:
                return bo.app.z0.a("Caught exception merging JSON for old key ", value);
            // Reached by kind 29 and above and by negative kinds.
            default:
                return bo.app.s0.a("Added timestamp for trigger:", value, " from SharedPreferences");
        }
    }
}
