/*
 * Decides whether the stored user may open checkout, and defaults to allowing it. Only a wallet
 * whose info fetch succeeds can deny access, through its canAccessToCheckout permission.
 */
package com.daltarel.freepik.features.checkout.domain.usecase

import unnamed.ResultWrapper
import unnamed.UseCaseInfoSource
import unnamed.UserInfoLoader

class CheckCanAccessToCheckoutUseCase(
    private val getUserDataStoredUseCase: UserInfoLoader,
    private val walletRepository: UseCaseInfoSource,
) {
    suspend operator fun invoke(): Boolean {
        return try {
            val userInfo = getUserDataStoredUseCase.fetchUserInfo()
            val walletId = userInfo.walletId

            if (walletId.isNullOrEmpty()) {
                true // No wallet assigned = can access checkout
            } else {
                // This is the only branch that can yield false: a Success whose permissions have
                // canAccessToCheckout = false returns false.
                walletRepository.fetchFormUseCaseInfo(walletId).let { result ->
                    when (result) {
                        is ResultWrapper.Success -> result.value.permissions.canAccessToCheckout
                        is ResultWrapper.Failure -> true // API error = access is not blocked
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown by either fetch also yields true.
            true
        }
    }
}
