/*
 * Holds the sign-up form in a single UiState flow that the screen observes. onEvent folds each
 * field edit into that state, recomputes whether the button is enabled, and clears that field's
 * error. A sign-up click snapshots the state, switches it to loading and launches
 * SignUpClickAction with the view model and the snapshot. handleResult turns an ApiError into
 * either a field-specific message or a general error. Both of its paths clear loading and
 * re-enable the button.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import auth.SignUpService
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the sign-up screen
 */
class SignUpViewModel(
    internal val authRepository: SignUpService,
    private val resourceProvider: ResourceProvider,
    internal val recaptchaHandler: RecaptchaV3Handler
) : BaseViewModel() {

    /**
     * Screen inputs; onEvent reduces each one into uiStateFlow.
     */
    sealed interface Event {
        data class OnEmailChanged(val email: String) : Event
        data class OnPasswordChanged(val password: String) : Event
        data class OnConfirmPasswordChanged(val confirmPassword: String) : Event
        data class OnNewsletterChanged(val enabled: Boolean) : Event
        data object OnSignUpClicked : Event
    }

    /**
     * Every change goes through update, which applies the lambda to the latest value, so
     * concurrent edits are not lost.
     */
    internal val uiStateFlow = MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    fun onEvent(event: Event) {
        when (event) {
            is Event.OnEmailChanged -> {
                // The event's email is combined with the stored password and confirmation, because
                // the state still holds the old email. For example, email "a@b" with a blank
                // password keeps the button disabled.
                uiStateFlow.update {
                    it.copy(
                        email = event.email,
                        loginButtonEnabled = allNotBlank(event.email, it.password, it.confirmPassword),
                        emailError = null
                    )
                }
            }

            is Event.OnPasswordChanged -> {
                uiStateFlow.update {
                    it.copy(
                        password = event.password,
                        loginButtonEnabled = allNotBlank(it.email, event.password, it.confirmPassword),
                        passwordError = null
                    )
                }
            }

            is Event.OnConfirmPasswordChanged -> {
                uiStateFlow.update {
                    it.copy(
                        confirmPassword = event.confirmPassword,
                        loginButtonEnabled = allNotBlank(it.email, it.password, event.confirmPassword),
                        confirmPasswordError = null
                    )
                }
            }

            is Event.OnNewsletterChanged -> {
                uiStateFlow.update {
                    // Only this flag changes; button state and errors are left untouched.
                    it.copy(disallowNewsletter = event.enabled)
                }
            }

            // The snapshot is read before the loading update. That update changes no form fields,
            // so the snapshot has the same email and passwords but loading is still false. The
            // button stays disabled until handleResult re-enables it.
            Event.OnSignUpClicked -> {
                // State as it was before the loading flag was set
                val stateSnapshot: UiState = uiStateFlow.value
                uiStateFlow.update {
                    it.copy(
                        loading = true,
                        loginButtonEnabled = false,
                        emailError = null,
                        passwordError = null,
                        confirmPasswordError = null,
                        error = null
                    )
                }

                // The sign-up waits for a reCAPTCHA token; a failed check is handled like any
                // other failure. The form's checks run before the request (executeSignUp).
                viewModelScope.launch(block = SignUpClickAction(this, stateSnapshot))
            }
        }
    }

    /**
     * NetworkError2 messages are routed by case-insensitive keywords, and "email" is checked
     * first. So a message mentioning both email and password lands in emailError. "Passwords do
     * not match" lands in confirmPasswordError, and any other password message lands in
     * passwordError.
     */
    internal fun handleResult(result: ApiError) {
        if (result is ApiError.NetworkError2) {
            val message = result.message

            if (message.contains("email", true)) {
                uiStateFlow.update {
                    it.copy(
                        loading = false,
                        loginButtonEnabled = true,
                        emailError = message
                    )
                }
            } else if (message.contains("password", true)) {
                if (message.contains("match", true)) {
                    uiStateFlow.update {
                        it.copy(
                            loading = false,
                            loginButtonEnabled = true,
                            confirmPasswordError = message
                        )
                    }
                } else {
                    uiStateFlow.update {
                        it.copy(
                            loading = false,
                            loginButtonEnabled = true,
                            passwordError = message
                        )
                    }
                }
            } else {
                // Without a keyword, the original NetworkError2 is stored as the general error
                // without being wrapped.
                uiStateFlow.update {
                    it.copy(
                        loading = false,
                        loginButtonEnabled = true,
                        error = result
                    )
                }
            }
        } else {
            // MessageError keeps its own text. NetworkError uses the localized connection-failure
            // string, and any other error type uses the unknown-error string.
            val errorMessage = when (result) {
                is ApiError.MessageError -> result.message
                is ApiError.NetworkError2 -> result.message
                is ApiError.NetworkError -> resourceProvider.getStringById(R.string.failure_network_connection)
                else -> resourceProvider.getStringById(R.string.failure_unknown_error)
            }
            // The result is always wrapped as a MessageError so the screen shows plain text. Only
            // this branch sets loginSuccess to false.
            uiStateFlow.update {
                it.copy(
                    loading = false,
                    loginSuccess = false,
                    loginButtonEnabled = true,
                    error = ApiError.MessageError(errorMessage)
                )
            }
        }
    }

    /**
     * The defaults describe an empty form with the button disabled. loginSuccess starts as null,
     * and each error field is null when nothing needs to be shown.
     */
    data class UiState(
        val email: String = "",
        val password: String = "",
        val confirmPassword: String = "",
        val loading: Boolean = false,
        val disallowNewsletter: Boolean = false,
        val loginSuccess: Boolean? = null,
        val loginButtonEnabled: Boolean = false,
        val emailError: String? = null,
        val passwordError: String? = null,
        val confirmPasswordError: String? = null,
        val error: ApiError? = null
    )

    companion object {

        /**
         * isBlank is true for empty or whitespace-only text, so a field holding "  " keeps the
         * button disabled.
         */
        private fun allNotBlank(email: String, password: String, confirmPassword: String): Boolean {
            return !email.isBlank() && !password.isBlank() && !confirmPassword.isBlank()
        }
    }
}
