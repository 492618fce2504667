/*
 * Passes perk category requests straight to CheckoutRepository, either as a one-off nullable read
 * through invoke or as a RevenueCat-backed flow through fromRevenueCat, without changing the data.
 */
package com.daltarel.freepik.features.checkout.domain.usecase

import com.daltarel.freepik.features.checkout.domain.model.PerksCategoriesWrapper
import com.daltarel.freepik.features.checkout.domain.repository.CheckoutRepository

import kotlinx.coroutines.flow.Flow

import unnamed.ApiError
import unnamed.Result2

class GetPerksByCategoriesUseCase(private val checkoutRepository: CheckoutRepository) {

    suspend fun fromRevenueCat(): Flow<Result2<PerksCategoriesWrapper?>> {
        return checkoutRepository.getPerksCategoriesFromRevenueCat()
    }

    /**
     * A null from the repository is returned as is.
     */
    operator fun invoke(): PerksCategoriesWrapper? {
        return checkoutRepository.getPerksCategories()
    }
}
