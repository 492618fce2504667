/*
 * Prepares the session view model before navigation by choosing one of three paths from the login
 * flag and the cached user. After an explicit login it reuses or fetches the user, preloads
 * creations and schedules the post-login paywall check. With a usable cached user it runs a
 * bounded session check and refreshes the user in the background. Otherwise it fetches the user
 * while checking the session in parallel. Each path stores the user id in retryCount, and the UI
 * state is published at the end or, on a failed fetch, inside the failure handler.
 */
package com.daltarel.freepik.features.login.presentation.ui

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.AnalyticsTracker
import unnamed.AnalyticsTracker3
import unnamed.onFailure
import unnamed.onSuccess

/**
 * Load user info and wallet data before navigation
 */
internal fun SessionActivityViewModel.loadUserInfoAndWallet() {
    // Every child launched below runs in this coroutine's scope, so cancelling the view model
    // scope cancels them too, and returning early from the body does not stop children already
    // started.
    viewModelScope.launch {
        Timber.d("[WalletFlow] SessionActivityViewModel - Loading user info and wallet before navigation")

        // A cached user with id 0 is treated the same as no cached user in both checks below.
        val cachedUserInfo = userRepository.loadUserInfo()

        if (loginCompleted) {
            if (cachedUserInfo != null && cachedUserInfo.id != 0) {
                Timber.d("[WalletFlow] SessionActivityViewModel - Explicit login: using fresh cached user info, skipping redundant /v1/user call")
                retryCount = cachedUserInfo.id

                // Verify wallet data only if incomplete
                if (cachedUserInfo.walletId != null && cachedUserInfo.status == null) {
                        // A wallet id without a status counts as incomplete; the sync then runs as
                        // a child so the explicit-login path does not wait for it.
                        Timber.d("[WalletFlow] SessionActivityViewModel - Wallet data incomplete, refreshing in background")
                    launch {
                        try {
                            tokenRefresher.syncUserInfo()
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so the coroutine still stops when its scope
                            // is cancelled; any other exception is only logged and the flow
                            // carries on.
                            throw e
                        } catch (e: Exception) {
                            Timber.e(e, "SessionActivityViewModel - Error refreshing incomplete wallet data")
                        }
                    }
                }
            } else {
                Timber.d("[WalletFlow] SessionActivityViewModel - Explicit login but no cached user, fetching from network")
                // This sync is awaited before preloading and the paywall check start; a failure is
                // only logged, the path still continues, and retryCount is left unchanged.
                tokenRefresher.syncUserInfo()
                .onSuccess { userInfo ->
                        retryCount = userInfo.id
                    }
                    .onFailure { error ->
                            Timber.e("[WalletFlow] SessionActivityViewModel - Error loading user info after login: $error")
                        }
            }

            launch {
                try {
                    analyticsTracker.preloadCreations()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "SessionActivityViewModel - Error preloading creations")
                }
            }
            // Explicit login completed - launch post-login paywall check
            launch {
                // Together with the second delay, the paywall check starts about 800 ms after this
                // child begins.
                delay(500) // Small delay
                AnalyticsTracker3.TrackerDefaults.clearFlags()

                // Small additional delay then continue
                delay(300)

               // Launched on viewModelScope directly rather than as a child of the current
               // coroutine, so it no longer belongs to this launch's job.
               viewModelScope.launch() {checkPaywallPostLoginTest()
                }
            }
            return@launch
        } else if (cachedUserInfo != null && cachedUserInfo.id != 0) {
                Timber.d("[WalletFlow] SessionActivityViewModel - Using cached user info for instant navigation")
            retryCount = cachedUserInfo.id
            // The session check gets at most 1500 ms; on timeout it is cancelled, null is returned
            // and ignored, and the flow moves on to the background refresh.
            withTimeoutOrNull(1500L) {
                checkSessionWithTimeout()
            }
            launch {
                try {
                    tokenRefresher.syncUserInfo()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "SessionActivityViewModel - Error refreshing user info in background")
                }
            }
            launch {
                try {
                    analyticsTracker.preloadCreations()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "SessionActivityViewModel - Error preloading creations")
                }
            }
        } else {
            // Started before the sync so the session check and the user fetch run concurrently.
            val prefetchDeferred = async {
                checkSessionWithTimeout()
            }
            val result = tokenRefresher.syncUserInfo()
            result
                .onSuccess { userInfo ->
                            retryCount = userInfo.id
                            launch {
                                try {
                                    analyticsTracker.preloadCreations()
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    Timber.e(e, "SessionActivityViewModel - Error preloading creations")
                                }
                            }
                            // Waits for the session check before falling through to the final
                            // state update; an exception from the check would surface here.
                            prefetchDeferred.await()
                        }
                .onFailure { error ->
                            Timber.e("[WalletFlow] SessionActivityViewModel - Error loading user info: $error")
                            // The session check result is no longer needed once the fetch fails.
                            prefetchDeferred.cancel()
                            // Failure leaves the user logged out with the no-connection view
                            // shown, yet still marks the app ready to init.
                            mutableUiState.update {
                                // onFailure is inline, so the return@launch below leaves the
                                // outer coroutine and skips the final state update;
                                // sessionCheckCompleted stays unset on this path.
                                it.copy(
                                    shouldShowLoginFragment = false,
                                    noConnectionVisible = true,
                                    appReadyToInit = true,
                                    isUserLogged = false,
                                    shouldShowPaywall = false
                                )
                            }
                            return@launch
                        }
        }

        // Reached only on the cached-user path and after a successful fetch; the explicit-login
        // path returns earlier and a failed fetch returns inside onFailure. The user is known here.
        mutableUiState.update {
            it.copy(
                shouldShowLoginFragment = false,
                noConnectionVisible = false,
                appReadyToInit = true,
                isUserLogged = true,
                shouldShowPaywall = false,
                sessionCheckCompleted = true
            )
        }
    }
}

/**
 * Called after the session is known, before the main screen opens. The tracker keeps no creations
 * of its own, so this only records the moment in the log.
 */
internal fun AnalyticsTracker.preloadCreations() {
    Timber.d("[WalletFlow] preloading creations")
}
