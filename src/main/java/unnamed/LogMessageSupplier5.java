/*
 * Supplies a log message picked by the kind byte, and the text is built only when invoke is
 * called. Kinds 0 to 8 and 14 to 19 return fixed text. Kinds 9 to 13 and 20 to 28 return whatever
 * the named static methods produce. Every other value falls to the default branch.
 */
package unnamed;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class LogMessageSupplier5 implements NoArgFunction {
    /**
     * Fixed at construction; callers pick a message by number, as ImageLoadFunction does by
     * passing 19 before it decodes a sampled bitmap.
     */
    public final byte kind;

    public LogMessageSupplier5(byte b) {
        this.kind = b;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 are single lines of text, so a caller that wants both logs two
            // suppliers.
            case 0:
                return "**                       You are using a Braze REST API endpoint                     **";
            case 1:
                return "**  https://www.braze.com/docs/user_guide/administrative/access_braze/sdk_endpoints  **";
            case 2:
                return "ConfigurationProvider has not been initialized. Constructing a new one.";
            case 3:
                return "Sending initial BrazeUserChangeEvent upon subscribeToChangeUserEvents";
            case 4:
                return "Failed to validate and store push identifier";
            case 5:
                return "Failed to set sync policy offline to true";
            case 6:
                return "Caught exception trying to get a Braze API endpoint from the BrazeEndpointProvider. Using the original URI";
            case 7:
                return "Braze.configure() cannot be called while the singleton is still live.";
            case 8:
                return "Braze network requests will be mocked. Events dispatchedin this mode will be dropped.";
            // These cases call the static method anew on each invoke, so nothing is cached here
            // and the text comes from those classes when the message is asked for.
            case 9:
                return BrazeActionParser.f();
            case 10:
                return MessageText.first();
            case 11:
                return MessageText.second();
            case 12:
                return MessageText.third();
            case 13:
                return MessageText.fourth();
            case 14:
                return "Braze geofences not enabled. Geofences not set up.";
            case 15:
                return "Braze geofences not enabled. Not requesting geofences.";
            case 16:
                return "Google Play Services not available. Geofences not enabled.";
            case 17:
                return "Did not find stored geofences.";
            case 18:
                return "Neither source bitmap nor ImageView may be null. Not resizing ImageView";
            case 19:
                return "Decoding sampled bitmap";
            case 20:
                return BrazeInAppMessageManager.A();
            case 21:
                return BrazeInAppMessageManager.Q();
            case 22:
                return BrazeInAppMessageManager.N();
            case 23:
                return BrazeInAppMessageManager.P();
            case 24:
                return BrazeInAppMessageManager.X();
            case 25:
                return BrazeInAppMessageManager.q();
            case 26:
                return BrazeInAppMessageManager.x();
            case 27:
                return BrazeInAppMessageManager.l();
            case 28:
                return BrazeInAppMessageManager.k();
            // The default branch covers 29 and above as well as negative byte values, all of which
            // give BrazeInAppMessageManager.R().
            default:
                return BrazeInAppMessageManager.R();
        }
    }
}
