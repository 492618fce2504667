/*
 * Response callback that sorts permission entries from a JSON body into three sets by their
 * status. The sets and the AtomicBoolean are supplied by the caller and filled in place. The flag
 * turns true as soon as a data array is found, even an empty one, and any status outside the three
 * known ones is logged.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PermissionStatusCallback implements com.facebook.f.b {
    public final AtomicBoolean dataReceived;
    public final HashSet grantedPermissions;
    public final HashSet declinedPermissions;
    public final HashSet expiredPermissions;

    public PermissionStatusCallback(
            AtomicBoolean dataReceived,
            HashSet grantedPermissions,
            HashSet declinedPermissions,
            HashSet expiredPermissions
    ) {
        this.dataReceived = dataReceived;
        this.grantedPermissions = grantedPermissions;
        this.declinedPermissions = declinedPermissions;
        this.expiredPermissions = expiredPermissions;
    }

    @Override
    public final void a(com.facebook.j response) {
        JSONObject body = response.d;
        if (body == null) return;

        JSONArray dataArray = body.optJSONArray("data");
        if (dataArray == null) return;

        // Set before the loop, so the flag reports that a list arrived, not that any entry was
        // valid.
        dataReceived.set(true);

        int size = dataArray.length();
        for (int i = 0; i < size; i++) {
            JSONObject item = dataArray.optJSONObject(i);
            if (item == null) continue;

            String permission = item.optString("permission");
            String status = item.optString("status");
            // Entries without a permission name or a status are skipped without logging.
            if (SdkUtils.isNullOrEmpty(permission) || SdkUtils.isNullOrEmpty(status)) continue;

            // Lowercasing with Locale.US keeps the comparison stable on devices whose default
            // locale maps letters differently.
            String normalized = status.toLowerCase(Locale.US);

            // The hash switch narrows the candidate and the equals check confirms it, so an
            // unknown status with a colliding hash still falls through to the log.
            switch (normalized.hashCode()) {
                case 280295099:
                    if (normalized.equals("granted")) {
                        // A permission listed with different statuses may land in more than one
                        // set; duplicates within one set collapse.
                        grantedPermissions.add(permission);
                        continue;
                    }
                    break;
                case 568196142:
                    if (normalized.equals("declined")) {
                        declinedPermissions.add(permission);
                        continue;
                    }
                    break;
                case -1309235419:
                    if (normalized.equals("expired")) {
                        expiredPermissions.add(permission);
                        continue;
                    }
                    break;
                default:
                    break;
            }
            io.sentry.android.core.d1.e("AccessTokenManager", "Unexpected status: ".concat(normalized));
        }
    }
}
