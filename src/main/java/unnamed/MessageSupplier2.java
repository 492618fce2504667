/*
 * Lets one class stand for many no-argument suppliers that each depend on a single string. The
 * byte given at construction selects which call invoke makes with that string, and the call's
 * result is returned. Most branches pass a fixed message text, sometimes with a closing text,
 * together with the string to a helper in bo.app. The remaining branches hand the string directly
 * to a static method of another type. Nothing is built until invoke runs, so each text is produced
 * only when a caller asks for it.
 */
package unnamed;

import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.support.UriUtils;

public final class MessageSupplier2 implements NoArgFunction {

    /**
     * Branch selector: 0 to 28 pick specific calls, and every other byte value, negatives
     * included, takes the default branch.
     */
    public final byte type;
    /**
     * The string every branch works on; each branch casts it to String, and null is passed on
     * unchecked.
     */
    public final String value;

    public MessageSupplier2(final String str, final byte type) {
        this.type = type;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        Object text = this.value;
        switch(type) {
            case 0:
                return BackgroundInAppMessagePreparer.l((String) text);
            case 1:
                return BackgroundInAppMessagePreparer.p((String) text);
            case 2:
                // In the prefix-plus-value branches the fixed text comes first and the value
                // second. For example, case 2 with the value "abc" passes ("Failed to log purchase
                // event of: ", "abc").
                return bo.app.z0.a("Failed to log purchase event of: ", (String) text);
            case 3:
                return bo.app.z0.a("Failed to log custom event: ", (String) text);
            case 4:
                return BrazeActionParser.a((String) text);
            case 5:
                return MessageText.of((String) text);
            case 6:
                return bo.app.z0.a("SDK is in offline mode, not downloading remote bitmap with uri: ", (String) text);
            case 7:
                return bo.app.z0.a("Failed to add user to subscription group ", (String) text);
            case 8:
                return bo.app.z0.a("Failed to set first name to: ", (String) text);
            case 9:
                // In this three-part form the value sits between an opening text and a closing
                // text. Here the pieces are "Failed to add custom attribute with key '", the key,
                // and "'.".
                return bo.app.s0.a("Failed to add custom attribute with key '", (String) text, "'.");
            case 10:
                return bo.app.z0.a("Failed to set home city to: ", (String) text);
            case 11:
                return bo.app.z0.a("Failed to set LINE ID to: ", (String) text);
            case 12:
                // This is the same three-part form, but the closing piece is the char '.' rather
                // than a String, and it goes to q0.a instead of s0.a.
                return bo.app.q0.a("Failed to set custom integer attribute ", (String) text, '.');
            case 13:
                return bo.app.z0.a("Failed to set phone number to: ", (String) text);
            case 14:
                return BrazeWebViewActivity$createWebViewClient$1.a((String) text);
            case 15:
                return MessageFormatter.format((String) text);
            case 16:
                return bo.app.z0.a("Got bitmap from disk cache for key ", (String) text);
            case 17:
                return bo.app.z0.a("Adding bitmap to disk cache for key ", (String) text);
            case 18:
                return bo.app.z0.a("Getting bitmap from disk cache for key: ", (String) text);
            case 19:
                return bo.app.z0.a("Image load path: cache hit. Url: ", (String) text);
            case 20:
                return DefaultInAppMessageWebViewClientListener.g((String) text);
            case 21:
                return bo.app.s0.a("No DelayedInitializationAnalyticsBehavior with value ", (String) text, ". Defaulting to QUEUE");
            case 22:
                return bo.app.z0.a("Added feature flag from SharedPreferences key: ", (String) text);
            case 23:
                return JavascriptInterfaceBase.a((String) text);
            case 24:
                return UriAction.a((String) text);
            case 25:
                return UriUtils.a((String) text);
            case 26:
                return UserJavascriptInterfaceBase.H((String) text);
            case 27:
                return bo.app.z0.a("The productId is a blocklisted productId: ", (String) text);
            case 28:
                return bo.app.z0.a("Could not download zip file to local storage. ", (String) text);
            default:
                // Any selector outside 0 to 28 reaches this branch, with the value alone.
                return bo.app.cc.c((String) text);
        }
    }
}
