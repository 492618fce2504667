/*
 * Holds the host screen's state in two flows: UiState for navigation, avatar, login, survey,
 * update, credits, badges and the agent tab flag, and State for sheets, dialogs, picked media and
 * notification permission. handleEvent is the entry point: OnUiReady starts the long-running
 * observers, OnResumed starts per-resume work and refreshes the inbox count and agent flag, and
 * app bar changes go to their own flow. Helper coroutine classes such as
 * ObserveAppUpdatesCoroutine get the view model itself and reach its repositories and uiState
 * through public properties. onTabSelected redirects a disabled agent tab to create.
 */
package com.daltarel.freepik.features.host.presentation.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.AppUpdateHelper
import unnamed.CacheManager
import unnamed.CreationItem
import unnamed.CreditsLeftView
import unnamed.FreepikAppUpdate
import unnamed.InboxRepository
import unnamed.SurveyDeepLinkHandler
import unnamed.SurveyManager
import unnamed.TrackUserActionUseCase
import unnamed.TriggerSurveyUseCase
import unnamed.UserInfoRepository
import unnamed.UserInfoSyncUseCase

class MainActivityViewModel(
    val inAppMessageHandler: SurveyDeepLinkHandler,
    val sessionRepository: TriggerSurveyUseCase,
    val eventChannel: TrackUserActionUseCase,
    val appUpdateRepository: AppUpdateHelper,
    val userRepository: UserInfoRepository,
    val userManager: RevenueCatUserManager,
    val defaultDispatcher: CacheManager,
    val unreadCountRepository: InboxRepository,
    val preferences: UserInfoSyncUseCase,
    val selectedProjectSource: Flow<CreationItem?>,
) : BaseViewModel() {

    /**
     * Screen-level state the host renders; helpers change single fields through uiState.update, so
     * each change emits a copy of the whole snapshot.
     */
    data class UiState(
        val navigateTo: Int? = null,
        val avatar: String? = null,
        val userMenuLogIn: Boolean = false,
        val openSurveyForm: String? = null,
        val error: Throwable? = null,
        val appUpdate: FreepikAppUpdate? = null,
        val userCredits: CreditsLeftView? = null,
        val isRegistered: Boolean? = null,
        val showWelcomeMagnificDialog: Boolean = false,
        val selectedProject: CreationItem? = null,
        val unreadNotifications: Int = 0,
        val agentTabEnabled: Boolean = false,
    )

    /**
     * Events from the host screen, all dispatched by handleEvent.
     */
    sealed interface Action {
        data object OnUiReady : Action
        data object OnResumed : Action
        data class OnAppBarStatusChanged(val isCollapsed: Boolean) : Action
    }

    /**
     * Current bottom-navigation id; starts on create and changes only through onTabSelected.
     */
    var selectedNavigationId: Int = R.id.navigation_create
        private set
    var primaryJob: Job? = null
    /**
     * Keeps at most one SecondaryJobCoroutine running across resumes.
     */
    private var secondaryJob: Job? = null

    // The agent tab stays hidden when the flag lookup fails
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            agentTabEnabled = try {
                SurveyManager.instance.isEnabled("android-agent-tab")
            } catch (e: Exception) {
                false
            }
        )
    )
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    private val appBarCollapsed: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val appBarCollapsedFlow: StateFlow<Boolean> = appBarCollapsed.asStateFlow()

    private val welcomeDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val welcomeDialogShownFlow: StateFlow<Boolean> = welcomeDialogShown.asStateFlow()

    /**
     * The sheets and dialogs the host opens through AppRouter, the reveal overlay, the dialog
     * waiting to be shown, the last picked media and whether notifications were allowed.
     */
    data class State(
        val isShowingRevealOverlay: Boolean = false,
        val isShowingUpgradeModal: Boolean = false,
        val isShowingCreateAccountBottomSheet: Boolean = false,
        val isShowingRestorePurchasesBottomSheet: Boolean = false,
        val isShowingRewardEarnedBottomSheet: Boolean = false,
        val isShowingPurchaseLoading: Boolean = false,
        val isShowingPurchaseErrorDialog: Boolean = false,
        val isShowingPurchaseSuccess: Boolean = false,
        val isShowingConfirmRestore: Boolean = false,
        val isShowingResultMessageDialog: Boolean = false,
        val pendingDialog: String? = null,
        val pickedMedia: Uri? = null,
        val notificationsAllowed: Boolean = false,
    )

    /**
     * Written here only by onMediaPicked and onNotificationPermissionGranted; any other writer
     * goes through this public mutable flow.
     */
    val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun onMediaPicked(uri: Uri) = mutableState.update { it.copy(pickedMedia = uri) }

    fun onNotificationPermissionGranted() = mutableState.update { it.copy(notificationsAllowed = true) }

    /**
     * Each branch only launches coroutines or sets a flow, so the call returns at once.
     */
    fun handleEvent(event: Action) {
        when (event) {
            Action.OnResumed -> {
                // A new secondary job starts only when there is none or the last one has finished
                // or been cancelled; both null and inactive give a result other than true.
                if (secondaryJob?.isActive != true) {
                    secondaryJob = viewModelScope.launch {
                        SecondaryJobCoroutine(this@MainActivityViewModel).invoke()
                    }
                }
                // Unlike the secondary job, this runs again on every resume.
                viewModelScope.launch {
                    PostResumeCoroutine(this@MainActivityViewModel).invoke()
                }
                refreshInboxUnreadCount()
                // The flag is read again on every resume so the tab follows its current value; a
                // failed lookup hides the tab, as at start-up.
                uiState.update { currentState ->
                    currentState.copy(
                        agentTabEnabled = try {
                            SurveyManager.instance.isEnabled("android-agent-tab")
                        } catch (e: Exception) {
                            false
                        }
                    )
                }
            }

            Action.OnUiReady -> {
                // Six independent observers, each launched in viewModelScope so all are cancelled
                // when the view model is cleared.
                viewModelScope.launch {
                    InboxUnreadCountObserver(this@MainActivityViewModel).invoke()
                }
                viewModelScope.launch {
                    ObserveAppUpdatesCoroutine(this@MainActivityViewModel).invoke()
                }
                viewModelScope.launch {
                    UserSessionObserver(this@MainActivityViewModel).invoke()
                }
                viewModelScope.launch {
                    UserCreditsObserver(this@MainActivityViewModel).invoke()
                }
                viewModelScope.launch {
                    RegistrationStatusObserver(this@MainActivityViewModel).invoke()
                }
                viewModelScope.launch {
                    SelectedProjectObserver(this@MainActivityViewModel).invoke()
                }
            }

            is Action.OnAppBarStatusChanged -> {
                // Kept apart from uiState so app bar changes don't emit a new UiState.
                appBarCollapsed.value = event.isCollapsed
            }
        }
    }

    fun refreshInboxUnreadCount() {
        // Logged-out users skip the refresh and the count is left as it was.
        if (!uiState.value.userMenuLogIn) return
        viewModelScope.launch {
            unreadCountRepository.refreshUnreadCount()
        }
    }

    fun onTabSelected(tabId: Int) {
        var safeId = tabId
        // The agent tab becomes create while agentTabEnabled is false, so a disabled tab is never
        // stored as selected.
        if (safeId == R.id.navigation_agent && !uiState.value.agentTabEnabled) {
            safeId = R.id.navigation_create
        }
        // TabChangedCoroutine runs only on a real change; reselecting the current tab, or an agent
        // request mapped to create while on create, starts nothing.
        if (selectedNavigationId != safeId) {
            viewModelScope.launch { TabChangedCoroutine(this@MainActivityViewModel).invoke() }
        }
        selectedNavigationId = safeId
    }
}
