/*
 * Screen events enter through onEvent, which updates one MutableStateFlow of UiState exposed
 * read-only as state. The first UiReady triggers a code request. Later UiReady events only refresh
 * the stored email and CSRF token, which ValidateCode and ResendCode read. requestCode and the
 * cooldown coroutine share resendJob, and each new countdown cancels the one before it. isLoading
 * blocks overlapping requests and keeps the validate button disabled while a request runs.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Two-Factor Authentication screen.
 *
 * Handles:
 *  - Requesting the verification code on first load
 *  - Validating the code entered by the user
 *  - Resending the code with a cooldown timer
 *  - Exposing a [LoginResponseView] on successful login
 */
class TwoFactorViewModel(
    private val sendCodeUseCase: SendCodeUseCase,
    internal val validateCodeUseCase: ValidateCodeUseCase,
    internal val resourceProvider: ResourceProvider,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * Inputs the screen sends to onEvent; only UiReady carries the email and token that later
     * requests reuse.
     */
    sealed interface Event {
        data class UiReady(val email: String, val csrfToken: String?) : Event
        data class CodeChanged(val code: String) : Event
        data object ValidateCode : Event
        data object ResendCode : Event
    }

    private var csrfToken: String? = null
    /**
     * Set once and never reset, so the automatic first request happens only once per ViewModel
     * even if UiReady repeats.
     */
    private var initialized = false
    private var email: String = ""
    /**
     * Holds the running cooldown countdown so that a new countdown can cancel it first.
     */
    private var resendJob: Job? = null

    /**
     * A resendAvailableInSeconds of 0 means resend is allowed; a positive value is the seconds
     * left in the countdown.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val code: String = "",
        val validateButtonEnabled: Boolean = false,
        val resendAvailableInSeconds: Long = 0,
        val successMessage: String? = null,
        val errorMessage: String? = null,
        val loginSuccess: LoginResponseView? = null
    )

    companion object {
        @JvmStatic
        fun isCodeComplete(code: String, isLoading: Boolean): Boolean {
            // Example: "12345" gives false, "123456" or longer gives true, and any code gives
            // false while a request is loading.
            return !isLoading && code.isNotEmpty() && code.length >= 6
        }
    }

    internal val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    fun onEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                val readyEmail = event.email
                val readyCsrfToken = event.csrfToken
                csrfToken = readyCsrfToken
                email = readyEmail
                if (!initialized) {
                    initialized = true
                    requestCode(readyEmail, readyCsrfToken, resend = false)
                }
            }

            is Event.CodeChanged -> {
                val code = event.code
                // The button flag is recomputed from the state's current isLoading, so typing
                // during a request keeps validation disabled.
                mutableState.update {
                    it.copy(
                        code = code,
                        validateButtonEnabled = isCodeComplete(code, it.isLoading)
                    )
                }
            }

            Event.ValidateCode -> {
                // Email and token are copied into locals before launching, so the coroutine uses
                // the values current when the event arrived.
                val email = this.email
                val csrf = csrfToken
                // Reusing the button flag applies the isCodeComplete rule here too, so an
                // incomplete code or a loading state does not start validation.
                if (state.value.validateButtonEnabled) {
                    viewModelScope.launch { validateCode(email, csrf.orEmpty()) }
                }
            }

            Event.ResendCode -> {
                val email = this.email
                val csrf = csrfToken
                val current = state.value
                // Resend is ignored while a countdown is still running or a request is in flight.
                if (current.resendAvailableInSeconds == 0L && !current.isLoading) {
                    requestCode(email, csrf, resend = true)
                }
            }
        }
    }

    /**
     * Requests the 2FA verification code from the backend.
     *
     * @param email The email address the code will be sent to.
     * @param csrfToken The CSRF token.
     * @param resend Whether this is a resend action (updates the success message accordingly).
     */
    private fun requestCode(
        email: String,
        csrfToken: String?,
        resend: Boolean
    ) {
        // If a request is already loading, the call does nothing, so repeated taps do not send a
        // second request.
        if (state.value.isLoading) return

        viewModelScope.launch {
            // The display is set to 60 before the network call, so the resend control appears
            // unavailable at once.
            mutableState.update {
                it.copy(
                    isLoading = true,
                    validateButtonEnabled = false,
                    resendAvailableInSeconds = 60
                )
            }

            // A null result means the code was sent; any non-null value is handled as an error in
            // the else branch.
            val result = sendCodeUseCase.repository.request2FA(email = email, csrfToken = csrfToken.orEmpty())

            when (result) {
                null -> {
                    mutableState.update {
                        // On a resend, the typed code is cleared and the button disabled; on the
                        // first request, whatever the user has typed is kept.
                        it.copy(
                            isLoading = false,
                            code = if (resend) "" else it.code,
                            validateButtonEnabled = isCodeComplete(
                                code = if (resend) "" else it.code,
                                isLoading = false
                            ),
                            successMessage = if (resend) {
                                resourceProvider.resolveString(R.string.twofa_code_sent_success)
                            } else null,
                            errorMessage = null
                        )
                    }
                    // The previous countdown is cancelled before a fresh 60-second one starts, so
                    // two loops never take turns writing resendAvailableInSeconds.
                    resendJob?.cancel()
                    resendJob = viewModelScope.launch {
                        startResendCooldownCoroutine(60)
                    }
                }

                else -> {
                    // Known ApiError types map to string resources, MessageError shows its own
                    // text, and any other result gets the generic message.
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            validateButtonEnabled = isCodeComplete(it.code, false),
                            successMessage = null,
                            errorMessage = when (result) {
                                is ApiError.TooManyAttempts -> errorMessageProvider.resourceProvider.getString(R.string.too_many_attemps)
                                is ApiError.Unauthorized -> errorMessageProvider.resourceProvider.getString(R.string.error_unauthorized)
                                is ApiError.NetworkError -> errorMessageProvider.resourceProvider.getString(R.string.error_network_error)
                                is ApiError.MessageError -> result.message
                                else -> errorMessageProvider.resourceProvider.getString(R.string.generic_error_message)
                            }
                        )
                    }
                    // Only TooManyAttempts supplies its own wait: a retryAfterSeconds of 90 starts
                    // a 90-second countdown, otherwise the value falls back to 60.
                    val retryAfter = (result as? ApiError.TooManyAttempts)
                        ?.retryAfterSeconds
                        ?: 60L
                    if (result is ApiError.TooManyAttempts) {
                        resendJob?.cancel()
                        resendJob = viewModelScope.launch {
                            startResendCooldownCoroutine(retryAfter)
                        }
                    } else {
                        // Other errors reset the countdown to 0, undoing the 60 set before the
                        // call, so the user can resend right away.
                        mutableState.update { it.copy(resendAvailableInSeconds = 0) }
                    }
                }
            }
        }
    }

    // Counts the resend cooldown down to zero, one second at a time.
    private suspend fun startResendCooldownCoroutine(seconds: Long) {
        // Each tick publishes the remaining time before waiting, so 3 shows 3, 2, 1 and then 0. A
        // start of 0 or less writes 0 at once. Cancelling during delay leaves the last value
        // shown.
        var remaining = seconds
        while (remaining > 0) {
            mutableState.update { it.copy(resendAvailableInSeconds = remaining) }
            delay(1000)
            remaining--
        }
        mutableState.update { it.copy(resendAvailableInSeconds = 0) }
    }
}
