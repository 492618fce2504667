/*
 * Supplies a log message only when a caller invokes it, with the message chosen by the kind byte.
 * Kinds 0 to 28 each map either to a fixed string or to the result of a static method on a Braze
 * class.
 */
package unnamed;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class BrazeMessageSupplier implements NoArgFunction {
    /**
     * The only state; an instance stands for exactly one message.
     */
    public final byte kind;

    public BrazeMessageSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and 13 to 27 return the result of a static method as is; cases 2 to 12 and 28
        // return string literals.
        switch (this.kind) {
            case 0:
                return LogMessages.message();
            case 1:
                return BrazeDeeplinkHandler.b();
            // Kinds 2 to 12 cover messages about URI schemes, zip downloads, geofence setup and
            // bitmap loading.
            case 2:
                return "Null or blank Uri scheme.";
            case 3:
                return "Zip file url null or blank. File not downloaded.";
            case 4:
                return "Could not get pending intent to setup geofences";
            case 5:
                return "Calling setUpGeofences on geofence manager init";
            case 6:
                return "Unregistering any Braze geofences from Google Play Services.";
            // Kinds 7 to 9 each give a different reason geofences stay off: a missing permission,
            // a missing location API, or server configuration.
            case 7:
                return "Fine grained location permissions not found. Geofences not enabled.";
            case 8:
                return "Google Play Services Location API not found. Geofences not enabled.";
            case 9:
                return "Geofences explicitly disabled via server configuration.";
            case 10:
                return "IOException during closing of bitmap metadata download stream.";
            // Kinds 11 and 12 describe bitmap sampling fallbacks for a zero-sized or unset
            // destination.
            case 11:
                return "Not sampling on 0 destination width or height";
            case 12:
                return "Destination bounds unset. Loading entire bitmap into memory.";
            case 13:
                return BrazeInAppMessageManager.J();
            case 14:
                return BrazeInAppMessageManager.K();
            case 15:
                return BrazeInAppMessageManager.w();
            case 16:
                return BrazeInAppMessageManager.r();
            case 17:
                return BrazeInAppMessageManager.I();
            case 18:
                return BrazeInAppMessageManager.d0();
            case 19:
                return BrazeInAppMessageManager.h();
            case 20:
                return BrazeInAppMessageManager.c();
            case 21:
                return BrazeInAppMessageManager.s();
            case 22:
                return BrazeInAppMessageManager.t();
            case 23:
                return BrazeInAppMessageManager.H();
            case 24:
                return BrazeInAppMessageManager.f();
            case 25:
                return BrazeNotificationActionUtils.b();
            case 26:
                return BrazeNotificationActionUtils.j();
            case 27:
                return BrazeNotificationActionUtils.c();
            // Kind 28 is the last literal; kinds from 29 up go to the default branch.
            case 28:
                return "Failed to parse action field long. Returning default.";
            default:
                return ((BrazeNotificationStyleFactory.Companion) null).c();
        }
    }
}
