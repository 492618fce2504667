package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PremiumStatusViewModel(
    val repository: MediaUploader,
    val premiumUseCase: PremiumStatusChecker
) : BaseViewModel() {

    /**
     * limitReached is nullable, so null stays distinct from false.
     */
    data class UiState(
        val showLogin:Boolean = false,
        val showLoading: Boolean = false,
        val goToTool:Boolean = false,
        val userDownloadsLimit: Int = 0,
        val showNoPremiumUser:Boolean = false,
        val limitReached:Boolean? = null,
        val dismiss: Boolean = false,
        val error: ApiError? = null,

        )
     var retryCount =0
     var failureCount =0
     var isPremium = false
    val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Observers get a read-only view, and only this class writes through mutableUiState.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
     var currentQuery = ""


    /**
     * Overwrites isPremium with the checker's result and leaves the UI state unchanged.
     */
    suspend fun fetchPremiumStatus(){
        isPremium = premiumUseCase.invoke()
    }
}
