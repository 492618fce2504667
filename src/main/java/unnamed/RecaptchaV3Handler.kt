/*
 * Obtains reCAPTCHA tokens for login and sign-up, fetching a client when none is held or it has
 * aged past two minutes. observe and dispatch both go through ensureClientFresh, which may refetch
 * the client and then runs the login or sign-up call. Results reach the caller only through the
 * onToken and onError callbacks. lastClientInitTime is shared state: a fetch sets it to 0 and each
 * successful token sets it to the current time. A failed token call drops the client, forcing a
 * fetch on the next request.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import timber.log.Timber

class RecaptchaV3Handler(private val context: Context) {
    var recaptchaClient: RecaptchaClient? = null
    private var lastClientInitTime: Long = 0
    /**
     * Unlike ensureClientFresh, this logs a fetch failure and then rethrows it to the caller.
     */
    suspend fun initialize() {
        try {
            recaptchaClient = Recaptcha.fetchClient(
                application = context as Application,
                siteKey = "YOUR_RECAPTCHA_SITE_KEY"
            )
            // With 0 here, the age check in ensureClientFresh exceeds two minutes, so the next
            // request fetches again unless a token succeeds first.
            lastClientInitTime = 0
        } catch (e: Exception) {
            Timber.d(e, "Failed to initialize reCAPTCHA: ")
            throw e
        }
    }

    suspend fun observe(onToken: (String) -> Unit, onError: (GenerationError) -> Unit) {
        ensureClientFresh(::callRecaptchaTokenForLogin, onToken,onError)
    }

    suspend fun dispatch(onToken: (String) -> Unit, onError: (GenerationError) -> Unit) {
        ensureClientFresh(::callRecaptchaTokenForSignUp, onToken, onError)
    }

    private suspend fun callRecaptchaTokenForLogin(onToken: (String) -> Unit, onError: (GenerationError) -> Unit) {
        // A null client reports a CancelledError and returns before any action runs.
        val res = recaptchaClient?.execute(RecaptchaAction.LOGIN)
            ?: run {
                onError(ApiError.CancelledError("reCAPTCHA client not initialized"))
                return
            }
        res.onSuccess {
            lastClientInitTime = System.currentTimeMillis() // Update last used time on success
            onToken(it)
        }
        res.onFailure {
            Timber.d(it, "Recaptcha get token error: ")
            // Clearing the client makes the next ensureClientFresh call fetch a new one.
            recaptchaClient = null
            onError(ErrorMapper.mapThrowable(it))
        }

    }

    private suspend fun callRecaptchaTokenForSignUp(onToken: (String) -> Unit, onError: (GenerationError) -> Unit) {
        val res = recaptchaClient?.execute(RecaptchaAction.SIGNUP) ?: run {
            onError(ApiError.CancelledError("reCAPTCHA client not initialized"))
            return
        }
        res.onSuccess {
            lastClientInitTime = System.currentTimeMillis() // Update last used time on success
            onToken(it)
        }
        res.onFailure {
            Timber.d(it, "Recaptcha get token error: ")
            recaptchaClient = null
            onError(ErrorMapper.mapThrowable(it))
        }
    }

    /**
     * Ensures the reCAPTCHA client is fresh by checking its last initialization time.
     * If the client is not initialized or is older than 2 minutes, it re-fetches a new client.
     */
    private suspend fun ensureClientFresh(
        call: suspend ((String) -> Unit, (GenerationError) -> Unit) -> Unit,
        onToken: (String) -> Unit,
        onError: (GenerationError) -> Unit
    ) {
        // Example: a last success 90,000 ms ago keeps the client, while one 130,000 ms ago exceeds
        // the 120,000 ms limit and triggers a fetch.
        if (recaptchaClient == null || (System.currentTimeMillis() - lastClientInitTime) > (2 * 60 * 1000)) {
            try {
                recaptchaClient = Recaptcha.fetchClient(
                    application = context as Application,
                    siteKey = "YOUR_RECAPTCHA_SITE_KEY"
                )
                lastClientInitTime = 0 // Reset last init time
            } catch (e: Exception) {
                Timber.d(e, "Failed to reinitialize reCAPTCHA client: ")
                // Fetch failures go to onError instead of throwing, and the token call is skipped.
                onError(ErrorMapper.mapThrowable(e))
                return
            }
        }


        call(onToken, onError)
    }
}
