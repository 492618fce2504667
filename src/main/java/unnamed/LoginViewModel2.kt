/*
 * Holds a login screen's state in a private mutable flow exposed read-only. It starts with an
 * empty email, no loading, a disabled continue button, no SSO URI and no error; the tracker and
 * repository are stored but not used here.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel2(
    private val tracker: AnalyticsTracker,
    private val authRepository: CoroutineBridge
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    data class UiState(
        val email: String = "",
        val showLoading: Boolean = false,
        val continueButtonEnabled: Boolean = false,
        val ssoAuthUri: String? = null,
        val error: ApiError? = null
    )

}
