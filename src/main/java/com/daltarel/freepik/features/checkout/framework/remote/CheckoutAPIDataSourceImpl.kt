/*
 * Sends a purchase for validation through the injected service and reports the outcome as an
 * optional error, where null means the purchase was accepted.
 */
package com.daltarel.freepik.features.checkout.framework.remote

import com.daltarel.freepik.features.checkout.data.datasource.CheckoutRemoteDataSource
import com.daltarel.freepik.features.checkout.framework.remote.body.PurchaseBody
import unnamed.ApiError
import unnamed.ErrorMapper
import unnamed.PublicCollectionsService

class CheckoutAPIDataSourceImpl(
    private val apiEndpoints: PublicCollectionsService
) : CheckoutRemoteDataSource {

    override suspend fun validatePurchaseInCentralPayments(
        productId: String,
        body: PurchaseBody
    ): ApiError? {
        val response = apiEndpoints.validatePurchase(productId, body)

        // Only 200..204 count as a validated purchase
        return if (response.code() in 200..204) {
            null
        } else {
            // Any other status, for example 302 or 500, goes to ErrorMapper to build the returned
            // error.
            return ErrorMapper.fromHttpCode(response.code())
        }
    }
}
