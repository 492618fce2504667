/*
 * Sends a purchase to the repository for validation, using the stored user credential as the
 * token. The repository's nullable ApiError is returned unchanged.
 */
package com.daltarel.freepik.features.checkout.domain.usecase

import com.daltarel.freepik.features.checkout.domain.repository.CheckoutRepository
import com.daltarel.freepik.features.checkout.framework.remote.body.PurchaseBody

import unnamed.ApiError
import unnamed.RepositoryHolder

class ValidatePurchaseInCentralPaymentsUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val getUserCredentialUseCase: RepositoryHolder
) {

    suspend operator fun invoke(purchaseBody: PurchaseBody): ApiError? {
        // A missing credential is sent as an empty string, so the validation call is still made.
        return checkoutRepository.validatePurchase(
            getUserCredentialUseCase.repository.getUserCredential() ?: "",
            purchaseBody
        )
    }
}
