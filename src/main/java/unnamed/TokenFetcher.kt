package unnamed

import com.google.firebase.messaging.FirebaseMessaging

interface TokenFetcher {
    fun fetchToken()

    class FirebaseTokenFetcher : TokenFetcher {
        override fun fetchToken() {
            // The token arrives asynchronously, and the listener runs on both success and failure.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(DispatchAdapter(this))
        }
    }
}
