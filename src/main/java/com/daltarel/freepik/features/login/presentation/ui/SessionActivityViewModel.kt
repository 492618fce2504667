/*
 * Drives the launch and sign-in screen: it exposes one UiState flow for the screen to read and
 * takes Event values back through onEvent. Start-up goes through startAppInitialization, which
 * runs the session manager's initialization alongside a minimum splash delay, caches the outcome
 * and hands it to processAppInitializationResult. That method then shows login, starts the
 * logged-in load, calls initializeApp on retryable or timeout errors, or shows the no-connection
 * fallback. An SSO callback stores the tokens, syncs user info and passes on to the post-login
 * paywall handling, falling back to the login screen on failure. OnLoginComplete and
 * RetryConnection clear the cached result and the guard flag so initialization runs again.
 */
package com.daltarel.freepik.features.login.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.checkout.domain.PaywallPostLoginManager
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import unnamed.BaseViewModel
import unnamed.ErrorMessageResolver
import unnamed.ApiError
import unnamed.GenerationError
import unnamed.SessionPreferences
import unnamed.PaywallConfigHelper
import unnamed.ResourceProvider
import unnamed.ResultWrapper
import unnamed.SessionManager
import unnamed.TokenFetcher
import unnamed.UserInfoSyncUseCase
import unnamed.EndUserSessionUseCase
import unnamed.AnalyticsTracker
import unnamed.UserInfoRepository
import unnamed.UserSessionLocalDataSource
import unnamed.onFailure
import unnamed.onSuccess
import unnamed.suspendOnSuccess
import unnamed.tryCall

/**
 * tokenStore and sessionStore share one type, as do authRepository and tokenRefresher; the shown
 * code reads the token from tokenStore, starts and checks the session on sessionStore, and calls
 * both sync use cases back to back after an SSO login.
 */
class SessionActivityViewModel(
    private val sessionManager: SessionManager,
    private val appInitializer: EndUserSessionUseCase,
    private val authRepository: UserInfoSyncUseCase,
    internal val tokenRefresher: UserInfoSyncUseCase,
    internal val userRepository: UserInfoRepository,
    internal val analyticsTracker: AnalyticsTracker,
    private val resourceProvider: ResourceProvider,
    internal val appRouter: PaywallConfigHelper,
    private val preferences: SessionPreferences,
    internal val paywallPostLoginManager: PaywallPostLoginManager,
    private val startupTracker: TokenFetcher,
    private val tokenStore: UserSessionLocalDataSource,
    private val sessionStore: UserSessionLocalDataSource,
) : BaseViewModel() {

    /**
     * Every field defaults to false or null, so a fresh state shows no login, error or navigation
     * until initialization or an event sets them; each finished path sets sessionCheckCompleted to
     * true, and RetryConnection puts it back to false.
     */
    data class UiState(
        val isFragmentLoaded: Boolean = false,
        val shouldShowLoginFragment: Boolean = false,
        val noConnectionVisible: Boolean = false,
        val appReadyToInit: Boolean = false,
        val isUserLogged: Boolean = false,
        val hasCachedSession: Boolean = false,
        val appError: String? = null,
        val appInitError: Boolean = false,
        val shouldNavigateToMain: Boolean = false,
        val shouldShowPaywall: Boolean = false,
        val sessionCheckCompleted: Boolean = false
    )

    sealed interface Event {
        data object FragmentLoaded : Event
        data object OnLoginComplete : Event
        data object RetryConnection : Event
        data class SsoLoginCallback(
            val accessToken: String,
            val refreshToken: String?,
            val expiresIn: Int?
        ) : Event
    }

    internal val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Cached outcome of the last initialization run; while it is non-null, startAppInitialization
     * replays it instead of running again, and only OnLoginComplete and RetryConnection set it
     * back to null.
     */
    private var appInitResult: ResultWrapper<Boolean>? = null
    /**
     * True only while a run is in flight, so a second call in that window starts nothing; it goes
     * back to false once the result is stored.
     */
    private var initStarted = false
    internal var loginCompleted = false
    internal var retryCount = 0

    init {
        // Runs as soon as the view model is built, before any event arrives.
        startupTracker.fetchToken()
    }

    fun refreshUiState() {
        val currentState = uiState.value

        // A pending paywall blocks any screen change until onPaywallShown clears the flag.
        if (currentState.shouldShowPaywall) return

        // Main is chosen only when both flags are true; for example, appReadyToInit true with
        // isUserLogged false still shows the login fragment.
        if (currentState.appReadyToInit && currentState.isUserLogged) {
            mutableUiState.update { it.copy(shouldNavigateToMain = true) }
        } else {
            mutableUiState.update { it.copy(shouldShowLoginFragment = true) }
        }
    }

    /** The launcher has left for the main screen. */
    fun onNavigatedToMain() = mutableUiState.update { it.copy(shouldNavigateToMain = false) }

    /** The paywall was opened: the flag goes back to false. */
    fun onPaywallShown() = mutableUiState.update { it.copy(shouldShowPaywall = false) }

    fun onEvent(uiEvent: Event) {
        when (uiEvent) {
            is Event.FragmentLoaded -> {
                mutableUiState.update { it.copy(isFragmentLoaded = true) }
            }

            is Event.SsoLoginCallback -> {
                // A stored active session turns the callback into a no-op, so a second callback
                // leaves the existing tokens as they are.
                if (sessionStore.isUserSessionActive()) {
                    Timber.d("SSO login callback ignored: a session is already stored")
                } else viewModelScope.launch {
                    var emailForNext: String? = null

                    tryCall {
                        // A missing expiry is stored as 0 and a missing refresh token as an empty
                        // string.
                        sessionStore.startUserSession(uiEvent.expiresIn ?: 0, uiEvent.accessToken, uiEvent.refreshToken.orEmpty())
                    }.suspendOnSuccess {
                        authRepository.syncUserInfo().onSuccess { userInfo ->
                            emailForNext = userInfo.email
                            // The first sync supplies the email; the result of this second sync is
                            // not used.
                            tokenRefresher.syncUserInfo()
                            preferences.setLoginCompleted()
                            preferences.setControlPaywall()
                            analyticsTracker.sendTrack(
                                unnamed.AnalyticsTrackerRequestParams(
                                    name = "login",
                                    properties = mapOf(
                                        "install_method" to "Organic",
                                        "content_type" to "image",
                                        "new_docs" to true,
                                        "os" to "android"
                                    )
                                )
                            )

                            // Hands off to the paywall flow as a fresh SSO login; the success
                            // branch changes no UI state, so the next screen comes from that
                            // manager.
                            paywallPostLoginManager.handlePostLoginAttached(
                                eventSource = "post_login_sso",
                                isFreshLogin = true,
                                emailForNext = emailForNext,
                                hadSavedPlanGlome = false,
                            )
                        }.onFailure {
                            // On sync failure the login event is tracked with new_docs false and
                            // the screen returns to the login fragment, ready and not logged in;
                            // the stored session is not cleared here.
                            analyticsTracker.sendTrack(
                                unnamed.AnalyticsTrackerRequestParams(
                                    name = "login",
                                    properties = mapOf(
                                        "install_method" to "Organic",
                                        "content_type" to "image",
                                        "new_docs" to false,
                                        "os" to "android"
                                    )
                                )
                            )
                            mutableUiState.update {
                                it.copy(
                                    shouldShowLoginFragment = true,
                                    noConnectionVisible = false,
                                    appReadyToInit = true,
                                    isUserLogged = false,
                                    appInitError = false,
                                    shouldNavigateToMain = false,
                                    sessionCheckCompleted = true
                                )
                            }
                        }
                    }.onFailure {
                        // The same fallback applies when storing the session itself fails.
                        analyticsTracker.sendTrack(
                            unnamed.AnalyticsTrackerRequestParams(
                                name = "login",
                                properties = mapOf(
                                    "install_method" to "Organic",
                                    "content_type" to "image",
                                    "new_docs" to false,
                                    "os" to "android"
                                )
                            )
                        )
                        mutableUiState.update {
                            it.copy(
                                shouldShowLoginFragment = true,
                                noConnectionVisible = false,
                                appReadyToInit = true,
                                isUserLogged = false,
                                appInitError = false,
                                shouldNavigateToMain = false,
                                sessionCheckCompleted = true
                            )
                        }
                    }
                }
            }

            is Event.OnLoginComplete -> {
                loginCompleted = true // üÜï Marcar que se acaba de completar login
                // Clearing the cache and the guard makes startAppInitialization run afresh, so the
                // new login is seen.
                appInitResult = null
                initStarted = false
                startAppInitialization()
            }

            is Event.RetryConnection -> {
                // Hides both the login and the no-connection views while the new run is under way.
                mutableUiState.update {
                    it.copy(
                        shouldShowLoginFragment = false,
                        noConnectionVisible = false,
                        sessionCheckCompleted = false
                    )
                }
                appInitResult = null
                initStarted = false
                startAppInitialization()
            }
        }
    }


    internal suspend fun checkSessionWithTimeout() {
        try {
            val initialToken = tokenStore.getUserToken()
            // The user-info load is limited to 4000 ms; a timeout or any other exception ends the
            // call quietly with no state change.
            withTimeout(4000L) {
                userRepository.loadUserInfo()
            }
        } catch (e: Exception) {
        }
    }

    private suspend fun initializeApp() {
        try {
            appInitializer()
        } catch (e: Exception) {
        }

        // Whether appInitializer returns or throws, the UI always ends on the login fragment with
        // the generic error message and appInitError set.
        mutableUiState.update {
            it.copy(
                shouldShowLoginFragment = true,
                noConnectionVisible = false,
                appReadyToInit = false,
                isUserLogged = false,
                appError = ErrorMessageResolver.getStringById(
                    resourceProvider,
                    R.string.generic_error_message
                ),
                appInitError = true,
                shouldNavigateToMain = false,
                sessionCheckCompleted = true
            )
        }
    }


    /** Process the result of sessionManager.appInitialization() and update UI state. */
    private fun processAppInitializationResult(
        result: ResultWrapper<Boolean>
    ) {
        result.onSuccess { isUserLogged ->
            if (isUserLogged) {
                // A logged-in user moves on to loadUserInfoAndWallet in a new coroutine, so this
                // method returns at once.
                viewModelScope.launch {
                    loadUserInfoAndWallet()
                }
            } else {
                mutableUiState.update {
                    it.copy(
                        shouldShowLoginFragment = true,
                        noConnectionVisible = false,
                        appReadyToInit = true,
                        isUserLogged = false,
                        appInitError = false,
                        shouldNavigateToMain = false,
                        sessionCheckCompleted = true
                    )
                }
            }
        }.onFailure { error ->
            if (error is ApiError.RetryableError || error is ApiError.TimeoutError) {
                // Retryable and timeout errors go to initializeApp; any other error, including the
                // CancelledError mapped below, shows the fallback.
                viewModelScope.launch {
                    initializeApp()
                }
            } else {
                showInitFallback()
            }
        }
    }

    /** Show the no-connection fallback UI. */
    private fun showInitFallback() {
        mutableUiState.update {
            it.copy(
                shouldShowLoginFragment = false,
                noConnectionVisible = true,
                appReadyToInit = false,
                shouldNavigateToMain = false,
                sessionCheckCompleted = true
            )
        }
    }

    /** Start the app initialization flow, or reuse the cached result. */
    private fun startAppInitialization() {
        // Runs only with no run in flight and no cached result; otherwise it falls through to the
        // replay branch.
        if (!initStarted && appInitResult == null) {
            initStarted = true

            viewModelScope.launch {
                val cachedUser = userRepository.loadUserInfo()
                // A null user and a user whose id is 0 both count as no cached session.
                val hasSession = cachedUser != null && cachedUser.id != 0
                mutableUiState.update { it.copy(hasCachedSession = hasSession) }

                // Both coroutines start together, so the splash delay overlaps initialization: a
                // run finishing in 300 ms is processed at about 1500 ms, while one taking 2000 ms
                // is processed at about 2000 ms.
                val appReadyResultDeferred = async {
                    sessionManager.appInitialization(viewModelScope)
                }

                val minSplashDelay = async { delay(1500) }

                try {
                    // Any exception while waiting on the delay is swallowed, so control still
                    // moves on to the init result.
                    minSplashDelay.join()
                } catch (_: Exception) {}

                // tryCall turns the outcome of the await into a ResultWrapper, which the when
                // below matches as Success or Failure.
                val result = tryCall {
                    appReadyResultDeferred.await()
                }

                // A Success holds the initialization ResultWrapper itself and is unwrapped; any
                // failure of the await is replaced by CancelledError, which is neither retryable
                // nor a timeout, so it leads to showInitFallback.
                val mapped = when (result) {
                    is ResultWrapper.Success -> result.value
                    is ResultWrapper.Failure -> {
                        ResultWrapper.Failure(
                            ApiError.CancelledError()
                        )
                    }
                }

                // The result is stored before it is processed, so later calls replay it instead of
                // starting a new run.
                appInitResult = mapped
                initStarted = false

                processAppInitializationResult(mapped)
            }
        } else if (appInitResult != null) {
            // Replays the cached result; a call made while a run is in flight matches neither
            // branch and does nothing.
            processAppInitializationResult(appInitResult!!)
        }
    }
}
