/*
 * Declares the checkout data contract that the use cases depend on. Product details and RevenueCat
 * perks arrive as flows of Result2, while perks and plan info can also be read synchronously as
 * nullable values. Launching billing and validating a purchase report failure only through a
 * nullable ApiError.
 */
package com.daltarel.freepik.features.checkout.domain.repository

import com.daltarel.freepik.features.checkout.domain.model.PerksCategoriesWrapper
import com.daltarel.freepik.features.checkout.domain.model.PlanInfoWrapper
import com.daltarel.freepik.features.checkout.domain.model.PremiumSub
import com.daltarel.freepik.features.checkout.domain.model.ProductDetailsResultWrapper
import com.daltarel.freepik.features.checkout.framework.remote.body.PurchaseBody

import kotlinx.coroutines.flow.Flow

import unnamed.ApiError
import unnamed.Result2

interface CheckoutRepository {
    /**
     * A null return means no ApiError was reported; this signature does not suspend.
     */
    fun launchBillingFlow(premiumSub: PremiumSub): ApiError?
    suspend fun validatePurchase(userToken: String, purchaseBody: PurchaseBody): ApiError?
    suspend fun getProductsDetails(): Flow<Result2<ProductDetailsResultWrapper>>
    fun getPerksCategories(): PerksCategoriesWrapper?
    suspend fun getPerksCategoriesFromRevenueCat(): Flow<Result2<PerksCategoriesWrapper?>>
    fun getPlansInfo(): PlanInfoWrapper?
}
