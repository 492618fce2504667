/*
 * Turns the repository's product-details flow into a flow of plan lists. Each emitted Result2
 * becomes exactly one output result, in the same order, so callers collect plans without seeing
 * the wrapper type.
 */
package com.daltarel.freepik.features.checkout.domain.usecase

import com.daltarel.freepik.features.checkout.domain.model.PlanSubscription
import com.daltarel.freepik.features.checkout.domain.model.ProductDetailsResultWrapper
import com.daltarel.freepik.features.checkout.domain.repository.CheckoutRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import unnamed.ApiError
import unnamed.Result2

class GetSubscriptionPremiumPlansUseCase(
    private val checkoutRepository: CheckoutRepository
) {
    suspend operator fun invoke(): Flow<Result2<List<PlanSubscription>>> {
        val subsFlow = checkoutRepository.getProductsDetails()
        return subsFlow.mapProductsDetails()
    }

    /**
     * Success keeps only plans. Failure is rebuilt with the same ApiError so
     * the result type can change.
     */
    private fun Flow<Result2<ProductDetailsResultWrapper>>.mapProductsDetails(): Flow<Result2<List<PlanSubscription>>> {
        // map is applied lazily, per emission, as the caller collects. An exception thrown by the
        // upstream flow is not caught here and reaches the collector.
        return map { result ->
            when (result) {
                is Result2.Success -> Result2.Success(result.value.plans)
                is Result2.Failure -> Result2.Failure(result.value)
            }
        }
    }
}
