package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import com.daltarel.freepik.features.profile.presentation.model.UserInfoView
import com.daltarel.freepik.features.profile.presentation.model.UserPlanInfoView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val sessionState: UserProfilePresenter,
    private val accountUseCase: EndUserSessionUseCase,
    private val purchaseUseCase: SessionFetcher,
    private val revenueCatUserManager: RevenueCatUserManager,
    private val logoutUseCase: UserInfoSyncUseCase,
) : BaseViewModel() {

    /**
     * A single immutable snapshot, changed only through copy() inside update.
     */
    data class UiState(
        val showSkeleton: Boolean? = null,
        val userInfoView: UserInfoView? = null,
        val userPlanInfoView: UserPlanInfoView? = null,
        val menuOptions: List<DelegateAdapterItem> = emptyList(),
        val closeSessionCompleted: Boolean = false,
        val error: ApiError? = null,
        val isRestoringPurchases: Boolean = false,
        val restorePurchasesResult: Outcome? = null,
    )

    sealed class Outcome {
        object Idle : Outcome()
        object Done : Outcome()
        data class Error(val message: String) : Outcome()
    }

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Each flag is set before its coroutine starts, so repeated UiReady calls start each load at
     * most once per ViewModel.
     */
    private var profileLoaded = false
    private var userInfoLoaded = false

    /**
     * Also hides the skeleton. A null result clears the error.
     */
    fun updateRestoreResult(result: ApiError?) {
        _uiState.update {
            it.copy(
                showSkeleton = false,
                error = result,
            )
        }
    }

    fun onAction(action: Action) {
        when (action) {
            Action.UiReady -> {
                // The profile cache is cleared on every UiReady, even when both loads are skipped.
                sessionState.cachedProfile = null
                sessionState.cacheTimestamp = 0L
                if (!userInfoLoaded) {
                    userInfoLoaded = true
                    viewModelScope.launch {
                        val userInfo = sessionState.getUserInfo()
                        _uiState.update { current -> current.copy(userInfoView = userInfo) }
                    }
                }
                if (!profileLoaded) {
                    profileLoaded = true
                    viewModelScope.launch {
                        sessionState.getUserProfile()
                            .also { result ->
                                if (result is UnauthorizedError) return@launch accountUseCase.errorHappened(result)
                            }
                        val userPlanInfo = sessionState.getUserPlanInfo()
                        _uiState.update {
                            it.copy(
                                userPlanInfoView = userPlanInfo,
                                error = sessionState.error,
                            )
                        }
                    }
                }
            }

            Action.DoLogout -> viewModelScope.launch {
                // The session ends first. userId is read before resetState runs in the callback.
                // Then purchases log out, and only then is completion flagged.
                accountUseCase.endUserSessionResult()

                logoutUseCase(
                    event = AuthenticationAccountInfoEvent.EventDto.LOGOUT,
                    businessId = null,
                    subscriptionStatus = false.toString(),
                    userId = sessionState.getProfile()?.userId,
                ) {
                    sessionState.resetState()
                }

                purchaseUseCase.logOut()
                _uiState.update { it.copy(closeSessionCompleted = true) }
            }

            Action.DoDeleteAccount -> viewModelScope.launch {
                val result = accountUseCase.deleteAccountResult()
                // WrongAction still marks the session closed but also exposes the error.
                if (result is WrongAction) {
                    _uiState.update {
                        it.copy(
                            error = result,
                            closeSessionCompleted = true,
                        )
                    }
                } else {
                    _uiState.update { it.copy(closeSessionCompleted = true) }
                }
            }

            Action.RestorePurchases -> viewModelScope.launch {
                _uiState.update { current -> current.copy(isRestoringPurchases = true) }
                // The callback's arguments are ignored. Only the loading flag is reset, and
                // restorePurchasesResult is left unchanged.
                purchaseUseCase.refreshCustomerInfo { _, _ ->
                    _uiState.update { current -> current.copy(isRestoringPurchases = false) }
                }
            }
        }
    }

    sealed interface Action {
        data object DoDeleteAccount : Action
        data object DoLogout : Action
        data object RestorePurchases : Action
        data object UiReady : Action
    }
}
