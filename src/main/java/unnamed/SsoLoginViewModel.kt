package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import validation.EmailValidator

/**
 * The company sign-in form: checks the email, gets a reCAPTCHA token and asks the identity service
 * for the sign-in page of the email's company (requestSsoAuthUri). The screen opens [UiState.ssoUri]
 * in SsoAuthWebViewActivity and then marks it spent.
 */
class SsoLoginViewModel(
    val authRepository: AuthRepository,
    private val recaptchaHandler: RecaptchaV3Handler,
    private val emailValidator: EmailValidator,
) : ViewModel() {

    /** showConnected is the wait for the sign-in page; showForm is the email form. */
    data class UiState(
        val email: String? = null,
        val showConnected: Boolean = false,
        val showForm: Boolean = true,
        val ssoUri: String? = null,
        val error: ApiError? = null,
    )

    internal val _state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _state.asStateFlow()

    fun requestSso(email: String) {
        val address = email.trim()
        if (!emailValidator.isValid(address)) {
            _state.update { it.copy(error = ApiError.ValidationError("Invalid email")) }
            return
        }
        _state.update { it.copy(email = address, showConnected = true, showForm = false, error = null) }
        viewModelScope.launch {
            recaptchaHandler.observe(
                { token -> viewModelScope.launch { requestSsoAuthUri(address, token) } },
                { error -> _state.update { it.copy(showConnected = false, showForm = true, error = error) } },
            )
        }
    }

    /** The sign-in page was opened; the same address is not opened again. */
    fun onSsoUriOpened() = _state.update { it.copy(ssoUri = null) }
}
