/*
 * Produces a value chosen by the kind byte. Kinds 0 and 1 report a missing composition local and
 * never return normally. Other kinds yield a new random UUID, a test tag, Unit, a shared fallback
 * instance, a holder around a looked-up global, or results of static calls on the in-app message
 * preparer. Most of the remaining kinds return fixed log or error message strings.
 */
package unnamed;

import android.os.Build;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupMessageSupplier implements Function0 {
    public final byte kind;

    public SetupMessageSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any value above 28 falls to the default branch, so unknown kinds return the final setup
        // message instead of failing.
        switch (this.kind) {
            case 0:
                LocalAccess.missingLocal("LocalConfiguration");
                // Reached only if missingLocal returns. Throwing null then raises a
                // NullPointerException.
                throw null;
            case 1:
                LocalAccess.missingLocal("LocalResourceIdCache");
                throw null;
            case 2:
                // A different UUID on every call.
                return UUID.randomUUID();
            case 3:
                return "DEFAULT_TEST_TAG";
            case 4:
                // Reads DefaultsHolder.instance, which can trigger that class's initialization,
                // before returning the fallback.
                DefaultsEntry defaults = DefaultsHolder.instance;
                return FallbackHolder.instance;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new ValueHolder(Globals.lookup(1308617531));
            case 7:
                return BackgroundInAppMessagePreparer.e();
            case 8:
                return BackgroundInAppMessagePreparer.c();
            case 9:
                return BackgroundInAppMessagePreparer.s();
            case 10:
                return BackgroundInAppMessagePreparer.r();
            case 11:
                return BackgroundInAppMessagePreparer.h();
            case 12:
                StringBuilder sb = new StringBuilder();
                sb.append("Starting migration for key: ");
                // The builder already holds the prefix. The helper combines it with
                // LabelProvider.BANNERS to form the message.
                return bo.app.r.a(LabelProvider.BANNERS, sb);
            case 13:
                return "Failed to migrate banner storage to DataStore.";
            case 14:
                return "Failed to migrate banner impression map to DataStore.";
            case 15:
                // Kind 15 yields null rather than a message.
                return null;
            case 16:
                return "Action Type cannot be null or blank.";
            case 17:
                return "Failed to refresh feature flags.";
            case 18:
                return "userId passed to changeUser was null or empty. The current user will remain the active user.";
            case 19:
                return "Ephemeral events enabled";
            case 20:
                return "Failed to request geofence refresh with rate limit ignore: false";
            case 21:
                return "Failed to request Content Cards refresh from Braze servers.";
            case 22:
                // Appends the device model reported by Build.MODEL to the fixed text.
                return bo.app.z0.a("Device build model matches a known crawler. Enabling mock network request mode. Device it: ", Build.MODEL);
            case 23:
                return "Applying any pending runtime configuration values";
            case 24:
                return "Sending cached update upon content card subscription";
            case 25:
                return "User dependency manager is uninitialized. Not publishing error.";
            case 26:
                return "Firebase Cloud Messaging found. Setting up Firebase Cloud Messaging.";
            case 27:
                return "Amazon Device Messaging found. Setting up Amazon Device Messaging";
            case 28:
                return "Starting up a new user dependency manager";
            default:
                return "Finished singleton setup.";
        }
    }
}
