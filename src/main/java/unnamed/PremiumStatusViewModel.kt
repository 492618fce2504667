package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PremiumStatusViewModel(
    /** The stock library download (signed link of a stock resource). */
    val repository: FreepikApi,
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
        /** The signed link of the resource, until the sheet has handled it. */
        val link: String? = null,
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
     /** The resource's category, as the sheet received it. */
     var category: String? = null

    /** The resource ([id]) and the tool ([toolId]) the sheet was opened for. */
    fun initDownloadParams(id: Int, category: String?, toolId: Int) {
        retryCount = id
        this.category = category
        failureCount = toolId
    }

    /**
     * Refreshes the premium status, then asks for the resource's signed link; the download limit
     * shows as limitReached, any other failure as error.
     */
    fun checkLinkOrShowError() {
        viewModelScope.launch {
            mutableUiState.update { it.copy(showLoading = true) }
            fetchPremiumStatus()
            when (val result = tryPikasoCall { repository.getStockDownload(retryCount.toString()) }) {
                is Result2.Success -> {
                    val link = result.value.signedUrl()?.takeIf { it.isNotBlank() }
                    if (link != null) currentQuery = link
                    mutableUiState.update {
                        it.copy(showLoading = false, link = link, error = if (link == null) ApiError.EmptyResult else null)
                    }
                }
                is Result2.Failure -> mutableUiState.update {
                    if (result.value is ApiError.DownloadLimitReached) it.copy(showLoading = false, limitReached = true)
                    else it.copy(showLoading = false, error = result.value)
                }
            }
        }
    }

    /** The link was handed on; it is not delivered again. */
    fun onCleanLinkHandled() {
        mutableUiState.update { it.copy(link = null) }
    }


    /**
     * Overwrites isPremium with the checker's result and leaves the UI state unchanged.
     */
    suspend fun fetchPremiumStatus(){
        isPremium = premiumUseCase.invoke()
    }
}
