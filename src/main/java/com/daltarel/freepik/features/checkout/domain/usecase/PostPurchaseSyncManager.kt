package com.daltarel.freepik.features.checkout.domain.usecase

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AssetRepository
import unnamed.ResultWrapper
import unnamed.UserInfoSyncUseCase
import unnamed.logDebug
import unnamed.logError
import unnamed.logInfo

/**
 * Manager responsible for synchronizing purchase state between RevenueCat and Wallet API
 * with exponential backoff and retry mechanism.
 *
 * This manager polls both RevenueCat and Wallet periodically after a purchase to ensure
 * both systems have received the purchase webhook and updated their subscription state.
 *
 * Strategy:
 * - Maximum: 5 attempts total (adjustable)
 * - Exponential backoff: the delay doubles after each attempt, capped at 30s
 * - Verifies both RevenueCat AND Wallet confirm subscription
 */
class PostPurchaseSyncManager(
    private val doUserInfoUseCase: UserInfoSyncUseCase,
    private val getUserWalletConfigurationUseCase: AssetRepository,
    private val revenueCatUserManager: RevenueCatUserManager
) {

    /**
     * Result of the sync attempt
     */
    sealed class SyncResult {
        /** Sync started */
        object Started : SyncResult()

        /** Polling RevenueCat */
        data class Polling(val attempt: Int) : SyncResult()

        /** RevenueCat confirmed, Wallet not updated yet */
        data class RevenueCatReady(val attempt: Int) : SyncResult()

        /** Both systems confirmed the purchase */
        data class Success(val finalAttempt: Int) : SyncResult()

        /** Max attempts reached, giving up */
        data class MaxAttemptsReached(val totalAttempts: Int) : SyncResult()

        /** Error occurred */
        data class Error(val attempt: Int, val message: String) : SyncResult()
    }

    /**
     * Checks if RevenueCat has an active subscription
     * @param expectedProductId The product ID we expect to see (from the purchase)
     */
    private suspend fun checkRevenueCatSubscription(expectedProductId: String?): Boolean {
        return try {
            val customerInfo = revenueCatUserManager.getCurrentCustomerInfo()

            // A null customer info is treated the same as having no active subscription.
            if (customerInfo != null && customerInfo.activeSubscriptions.isNotEmpty()) {
                // Only the first element of activeSubscriptions is compared, so when several are
                // active a match on any other one is not seen.
                val activeSubscription = customerInfo.activeSubscriptions.first()

                if (expectedProductId != null) {
                    // Check if the active subscription matches what we purchased
                    val matches = activeSubscription == expectedProductId
                    logDebug("PostPurchaseSync - RevenueCat subscription: $activeSubscription, expected: $expectedProductId, matches: $matches")
                    matches
                } else {
                    // Just check if there's any active subscription
                    logDebug("PostPurchaseSync - RevenueCat has active subscription: $activeSubscription")
                    // Without an expected product, any active subscription is accepted.
                    true
                }
            } else {
                logDebug("PostPurchaseSync - RevenueCat shows no active subscriptions")
                false
            }
        } catch (e: Exception) {
            // Errors become false so the caller retries instead of failing the sync.
            logError("PostPurchaseSync - Error checking RevenueCat: " + e.message)
            false
        }
    }

    /**
     * Checks if Wallet API returns user with active subscriptions
     */
    private suspend fun checkWalletSubscription(): Boolean {
        return try {
            val userInfoResult = doUserInfoUseCase.syncUserInfo()

            when (userInfoResult) {
                is ResultWrapper.Success -> {
                    val userInfo = userInfoResult.value
                    // A missing profile or a null flag counts as no subscription.
                    val hasSubscriptions = userInfo.profile?.hasSubscriptions == true
                    logDebug("PostPurchaseSync - Wallet shows hasSubscriptions: $hasSubscriptions")
                    hasSubscriptions
                }
                is ResultWrapper.Failure -> {
                    logInfo("PostPurchaseSync - Error fetching user info: ${userInfoResult.value}")
                    false // No success, will retry
                }
            }
        } catch (e: Exception) {
            logError("PostPurchaseSync - Error checking wallet: " + e.message)
            false // Error, will retry
        }
    }

    /**
     * Syncs purchase state between RevenueCat and Wallet with retry logic
     *
     * @param expectedProductId Optional product ID we expect to see after purchase
     * @param maxAttempts Maximum number of retry attempts (default: 5)
     * @param initialDelayMs Initial delay between attempts in milliseconds (default: 2000)
     * @return Flow of SyncResult emissions
     */
    fun syncAfterPurchase(
        expectedProductId: String? = null,
        maxAttempts: Int = 5,
        initialDelayMs: Long = 2000
    ): Flow<SyncResult> = flow {
        logDebug("PostPurchaseSync - Starting sync for product: $expectedProductId")

        emit(SyncResult.Started)

        var attempt = 0
        // One delay value is shared by the RevenueCat, Wallet and error paths, so the backoff
        // keeps growing whichever phase failed.
        var delayMs = initialDelayMs

        // If maxAttempts is zero or negative, no check runs and the flow emits Started, then
        // MaxAttemptsReached.
        while (attempt < maxAttempts) {
            attempt++

            try {
                logDebug("PostPurchaseSync - Attempt $attempt/$maxAttempts")

                // Phase 1: Check RevenueCat
                val revenueCatSynced = checkRevenueCatSubscription(expectedProductId)

                if (!revenueCatSynced) {
                    logDebug("PostPurchaseSync - RevenueCat not ready yet (attempt $attempt)")
                    emit(SyncResult.Polling(attempt))

                    // Wait before next attempt
                    if (attempt < maxAttempts) {
                        logDebug("PostPurchaseSync - Waiting ${delayMs}ms before next attempt")
                        // With the defaults the waits are 2000, 4000, 8000 and 16000 ms, 30000 ms
                        // in total. No wait follows the fifth attempt. Starting from 2000,
                        // doubling would first give 32000 at the sixth wait, which is capped to
                        // 30000.
                        delay(delayMs)

                        // Exponential backoff with max of 30 seconds
                        delayMs = minOf(delayMs * 2, 30_000)
                    }

                    // This skips the Wallet check, so Wallet is queried only on attempts where
                    // RevenueCat already confirms.
                    continue
                }

                logDebug("PostPurchaseSync - RevenueCat shows active subscription")

                // Phase 2: Check Wallet
                val walletSynced = checkWalletSubscription()

                if (walletSynced) {
                    // Both systems synced!
                    logDebug("PostPurchaseSync - Success! Both RevenueCat and Wallet confirmed subscription")
                    emit(SyncResult.Success(attempt))
                    // Returning ends the flow here, so MaxAttemptsReached is never emitted after
                    // Success.
                    return@flow
                }

                // RevenueCat ready but Wallet not yet
                logDebug("PostPurchaseSync - RevenueCat ready but wallet not updated yet (attempt $attempt)")
                emit(SyncResult.RevenueCatReady(attempt))

                // Wait before next attempt
                if (attempt < maxAttempts) {
                    logDebug("PostPurchaseSync - Waiting ${delayMs}ms before next attempt")
                    delay(delayMs)

                    // Exponential backoff
                    delayMs = minOf(delayMs * 2, 30_000)
                }

            } catch (e: Exception) {
                // The two check helpers already turn their own exceptions into false, so this
                // branch only sees failures raised outside them.
                logInfo("PostPurchaseSync - Error on attempt $attempt: ${e.message}")
                emit(SyncResult.Error(attempt, e.message ?: "Unknown error"))

                // Wait before next attempt even on error
                if (attempt < maxAttempts) {
                    delay(delayMs)
                    delayMs = minOf(delayMs * 2, 30_000)
                }
            }
        }

        // Max attempts reached
        logInfo("PostPurchaseSync - Max attempts reached, giving up")
        // When maxAttempts is positive this equals the number of attempts made.
        emit(SyncResult.MaxAttemptsReached(maxAttempts))
    }
}
