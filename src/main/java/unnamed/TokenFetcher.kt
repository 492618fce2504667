package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

interface TokenFetcher {
    fun fetchToken()

    class FirebaseTokenFetcher : TokenFetcher {
        override fun fetchToken() {
            // The token arrives asynchronously, and the listener runs on both success and failure.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                // On failure only the exception is logged; on success a null token is logged as "".
                if (!task.isSuccessful) Timber.e(task.exception, "Fetching FCM registration token failed")
                else Timber.d("FCM Token: " + (task.result ?: ""))
            }
        }
    }
}
