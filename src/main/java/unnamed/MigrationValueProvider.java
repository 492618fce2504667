/*
 * Supplies one value per instance through Function0.invoke, picked by a byte id fixed at
 * construction. Some ids build a new object on each call, some return fixed log message text, and
 * some return null or Unit. The return type varies from a layout node to a Moshi instance to a
 * plain String, so each caller must cast according to the id it passed.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.actions.UriAction;
import com.google.firebase.sessions.SessionData;
import com.squareup.moshi.Moshi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MigrationValueProvider implements Function0 {
    public final byte id;

    public MigrationValueProvider(byte b) {
        this.id = b;
    }

    @Override
    public final Object invoke() {
        // Ids 2, 10, 13 and 17 return null, so callers using those ids must accept a null result.
        switch (this.id) {
            case 0:
                return new LayoutNode(3);
            case 1:
                return new DragHolder(0, 0);
            case 2:
                return null;
            case 3: {
                // The scope is created on the default dispatcher and handed to cancelScope before
                // it is returned, so the caller receives it only after that call has run.
                ScopeHandle scope = ScopeUtilsKt.createScope(CoroutineDispatchers.DEFAULT);
                ScopeUtilsKt.cancelScope(scope, null);
                return scope;
            }
            case 4:
                return NotificationTrampolineActivity.a();
            case 5:
                return NotificationTrampolineActivity.g();
            case 6:
                return new StateHolder();
            case 7:
                return bo.app.q0.a("Incremented permission request counter for ",
                        "android.permission.POST_NOTIFICATIONS", '.');
            case 8:
                return "Notification permission already granted, doing nothing.";
            case 9:
                return "Requesting push permission from system.";
            case 10:
                return null;
            case 11:
                return "Failed to migrate push max storage to DataStore.";
            case 12:
                return "Failed getMethodQuietly";
            case 13:
                return null;
            case 14:
                // The key text is read from FeatureFlagKey on each call, so the message names
                // whatever SDK_METADATA.getKey() returns at that moment.
                return "Key: " + FeatureFlagKey.SDK_METADATA.getKey() + " already exists in DataStore. Not performing migration.";
            case 15:
                return "Failed to migrate SDK metadata to DataStore.";
            case 16:
                return Unit.INSTANCE;
            case 17:
                return null;
            case 18:
                return "Failed to migrate blocklisted lists to DataStore";
            case 19:
                return SessionData.a();
            case 20:
                return bo.app.r.a(FeatureFlagKey.SESSION_STORAGE_MAP, new StringBuilder("Starting migration for key: "));
            case 21:
                return "Failed to migrate sealed sessions map to DataStore.";
            case 22:
                return new Moshi(new Moshi.Builder());
            case 23:
                return "The saved user id hash was null or empty.";
            case 24:
                return new FloatValue(0.0f);
            case 25:
                return "Failed to migrate triggered actions to DataStore.";
            case 26:
                return "Migration for " + FeatureFlagKey.TRIGGERED_ACTIONS_IMPRESSION_MAP.getKey() + " completed successfully";
            case 27:
                return "Migration already completed for triggered actions. Skipping.";
            case 28:
                return new ColorPalette(null, null, null, null, null, null, null, null, null, null, null, null, 32767);
            // Every id outside 0 to 28 ends here and returns the result of UriAction.l(), for
            // example 29 or a negative byte such as -1.
            default:
                return UriAction.l();
        }
    }
}
