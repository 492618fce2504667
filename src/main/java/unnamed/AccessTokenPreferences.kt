/*
 * Opens, on construction, the private SharedPreferences store named for the Facebook access token
 * manager, using the Facebook SDK application context.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class AccessTokenPreferences {

    val preferences: SharedPreferences =
        com.facebook.FacebookSdk.getApplicationContext()
            .getSharedPreferences(
                "com.facebook.AccessTokenManager.SharedPreferences",
                Context.MODE_PRIVATE
            )
}
