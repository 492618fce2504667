/*
 * Keeps one UiState flow for the profile screen. The screen sends Actions to onAction, and each
 * action launches a coroutine in viewModelScope whose result is merged into that flow with update,
 * so each writer changes only its own fields. UiReady loads the user and the profile at most once
 * per instance, guarded by two flags, and clears the plan cache on every call. Logout, account
 * deletion and a profile rejected for an expired or unauthorized session all end by setting
 * closeSessionCompleted; a purchase restore ends by setting restorePurchasesResult.
 */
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

/**
 * The profile screen: the user, the plan and the menu (ProfileMenuBuilder), logout and account
 * deletion (the graph's EndUserSessionUseCase is LogoutManager, which also resets the caches,
 * the trackers and RevenueCat; deleting goes to the user service first) and restoring purchases
 * (RevenueCat).
 */
class ProfileViewModel(
    internal val sessionState: ProfileMenuBuilder,
    private val accountUseCase: EndUserSessionUseCase,
    private val revenueCatUserManager: RevenueCatUserManager,
) : BaseViewModel() {

    /**
     * showSkeleton starts null and becomes false when the profile request ends in success or in an
     * error that is not a session error.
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

    /**
     * restorePurchasesResult is null until the first restore ends; each later restore replaces it.
     */
    sealed class Outcome {
        object Idle : Outcome()
        object Done : Outcome()
        data class Error(val message: String) : Outcome()
    }

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Each flag is set before its coroutine starts, so a second UiReady arriving while the request
     * runs does not start another; the flags are never reset, so a failed load is not retried by
     * this instance.
     */
    private var profileLoaded = false
    private var userInfoLoaded = false

    /**
     * Ends the loading state and sets error to the given value; a null value clears a previous
     * error.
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
                // Runs on every UiReady, including calls that skip both loads.
                sessionState.cachedPlan = null
                sessionState.cachedPlanTime = 0L
                if (!userInfoLoaded) {
                    userInfoLoaded = true
                    viewModelScope.launch {
                        // Both coroutines write userInfoView, so whichever finishes last decides
                        // which user view the screen shows.
                        val userInfo = sessionState.getUserInfo()
                        _uiState.update { current -> current.copy(userInfoView = userInfo) }
                    }
                }
                if (!profileLoaded) {
                    profileLoaded = true
                    viewModelScope.launch {
                        when (val result = sessionState.getUserInfoView()) {
                            // A session the service no longer accepts is ended, and the screen closes.
                            is ResultWrapper.Failure -> if (result.error is ApiError.Unauthorized || result.error is ApiError.SessionExpired) {
                                accountUseCase()
                                _uiState.update { it.copy(closeSessionCompleted = true) }
                            } else {
                                updateRestoreResult(result.error)
                            }
                            is ResultWrapper.Success -> {
                                // The plan and menu are built only after the profile succeeds,
                                // from its value.
                                val userPlanInfo = sessionState.loadUserPlanInfo(result.value)
                                val menu = sessionState.buildMenuItems()
                                _uiState.update {
                                    it.copy(
                                        showSkeleton = false,
                                        userInfoView = result.value,
                                        userPlanInfoView = userPlanInfo,
                                        menuOptions = menu,
                                        error = null,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            Action.DoLogout -> viewModelScope.launch {
                // The session ends first (with the caches, trackers and purchases user), and only
                // then is completion flagged.
                accountUseCase()
                _uiState.update { it.copy(closeSessionCompleted = true) }
            }

            Action.DoDeleteAccount -> viewModelScope.launch {
                // A WrongAction result is kept as the error and the screen still closes; any other
                // result only closes it.
                val result = accountUseCase.deleteAccountResult()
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
                // Done when the restore leaves an active subscription, Idle when none is active.
                val outcome = try {
                    if (revenueCatUserManager.restorePurchases()) Outcome.Done else Outcome.Idle
                } catch (e: Exception) {
                    // Cancellation is rethrown so a cleared ViewModel stops the coroutine instead
                    // of reporting a failed restore; other exceptions become Error, with a missing
                    // message turned into empty text.
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    Outcome.Error(e.message.orEmpty())
                }
                // Both fields change in one update, so observers see the progress flag drop
                // together with the new outcome.
                _uiState.update { current -> current.copy(isRestoringPurchases = false, restorePurchasesResult = outcome) }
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
