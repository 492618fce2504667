/*
 * Sorts a permissions response into the caller's granted, declined and expired sets by each
 * entry's status, and sets hasData once a data array is present. The caller passes in the sets and
 * the flag, so it sees the results after the callback runs.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PermissionsCallback implements com.facebook.f.b {
  public final HashSet declinedPermissions;
  public final HashSet expiredPermissions;
  public final HashSet grantedPermissions;
  public final AtomicBoolean hasData;

  public PermissionsCallback(AtomicBoolean hasData, HashSet granted,
      HashSet declined, HashSet expired) {
    this.hasData = hasData;
    this.grantedPermissions = granted;
    this.declinedPermissions = declined;
    this.expiredPermissions = expired;
  }

  @Override
  public final void a(com.facebook.j response) {
    // A response with no JSON body, or a body without a data array, changes nothing and leaves
    // hasData as it was.
    JSONObject jsonObject = response.d;
    if (jsonObject != null) {
      JSONArray jsonArray = jsonObject.optJSONArray("data");
      if (jsonArray != null) {
        // Set before the loop, so an empty array still counts as having data.
        hasData.set(true);
        int resultsCount = jsonArray.length();
        for (int i = 0; i < resultsCount; i++) {
          JSONObject result = jsonArray.optJSONObject(i);
          if (result != null) {
            // optString gives an empty string for a missing key, so those entries are caught by
            // the check below.
            String permission = result.optString("permission");
            String status = result.optString("status");
            if (SdkState.isNullOrEmpty(permission) || SdkState.isNullOrEmpty(status)) {
              // Skip entries without a permission or status.
            } else {
              Locale locale = Locale.US;
              // Lowercasing in the US locale makes "GRANTED" match "granted" whatever the device
              // locale is.
              String lowerCaseStatus = StringCase.lowercase(locale, status, locale);
              switch (lowerCaseStatus) {
                case "granted":
                  // The sets are HashSets, so a permission listed twice with the same status is
                  // stored once.
                  grantedPermissions.add(permission);
                  break;
                case "declined": 
                  declinedPermissions.add(permission);
                  break;
                case "expired": 
                  expiredPermissions.add(permission);
                  break;
                // Any other status adds the permission to no set and only reaches c1.e with the
                // status text.
                default: 
                  io.sentry.android.core.c1.e("AccessTokenManager", "Unexpected status: ".concat(lowerCaseStatus));
                  break;
              }
            }
          }
        }
      }
    }
  }
}
