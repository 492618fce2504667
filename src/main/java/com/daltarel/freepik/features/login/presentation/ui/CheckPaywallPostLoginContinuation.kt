/*
 * Decides after login whether the session screen should show the post-login paywall, writing the
 * outcome into mutableUiState. Every path marks the session check completed and the app ready to
 * init. Only one path sets shouldShowPaywall: the user has premium download permission, the native
 * paywall is enabled and the post-login experiment is active. paywallPostLoginManager, keyed by
 * retryCount, remembers a shown paywall so that later calls with the same count skip it.
 */
package com.daltarel.freepik.features.login.presentation.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.PaywallConfigHelper

suspend fun SessionActivityViewModel.checkPaywallPostLoginTest() {
        try {
            // Check if we've already shown the paywall for this feature to prevent loops
            val retryFeatureId = retryCount

            // A zero or negative retryCount never takes this early return, so in that case the
            // paywall can be shown again on every call.
            if (retryFeatureId > 0 && paywallPostLoginManager.hasPaywallBeenShown(retryFeatureId)) {
                mutableUiState.update {
                    it.copy(
                        sessionCheckCompleted = true,
                        appReadyToInit = true,
                        isUserLogged = true,
                        shouldShowLoginFragment = false,
                        noConnectionVisible = false,
                        shouldShowPaywall = false
                    )
                }
                return
            }

            val isNpwEnabled = PaywallConfigHelper.isNativePaywallEnabled(appRouter)
            // A user without premium downloads counts as free (as the resource screens read it).
            val isFreeUser = userRepository.loadUserInfo().permissions?.canDownloadResourcePremium != true

            // isFreeUser is false only when canDownloadResourcePremium is exactly true; a null
            // permissions object or a null flag counts as free and falls through to the no-paywall
            // state.
            if (!isFreeUser && isNpwEnabled) {
                delay(200L)

                if (PaywallConfigHelper.isPostLoginExperimentActive()) {
                    // Mark as shown to prevent loops
                    if (retryFeatureId > 0) {
                        // Recording the count here makes the next call with the same count stop at
                        // the early return above.
                        paywallPostLoginManager.markPaywallAsShown(retryFeatureId)
                    }

                    mutableUiState.update {
                        it.copy(
                            sessionCheckCompleted = true,
                            appReadyToInit = true,
                            isUserLogged = true,
                            shouldShowLoginFragment = false,
                            noConnectionVisible = false,
                            shouldShowPaywall = true
                        )
                    }
                    return
                }
            }

            // Control group: no paywall; the logged-in user goes on to the host
            mutableUiState.update {
                it.copy(
                    sessionCheckCompleted = true,
                    appReadyToInit = true,
                    isUserLogged = true,
                    shouldShowLoginFragment = false,
                    noConnectionVisible = false,
                    shouldShowPaywall = false
                )
            }
        } catch (e: Exception) {
            // Any exception from the repository, the config helper or the manager ends here. The
            // user is left logged out with the no-connection view shown, while
            // sessionCheckCompleted is still set so the check does not stay pending.
            Timber.d(e, "[PaywallPostLoginAB] Error checking experiment")
            mutableUiState.update {
                it.copy(
                    sessionCheckCompleted = true,
                    appReadyToInit = true,
                    isUserLogged = false,
                    shouldShowLoginFragment = false,
                    noConnectionVisible = true,
                    shouldShowPaywall = false
                )
            }
        }
    }
