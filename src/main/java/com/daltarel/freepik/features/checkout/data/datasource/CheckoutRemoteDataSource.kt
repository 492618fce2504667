package com.daltarel.freepik.features.checkout.data.datasource

import com.daltarel.freepik.features.checkout.framework.remote.body.PurchaseBody
import unnamed.ApiError

// CHECKOUT REMOTE DATA SOURCE
//
// This is a remote data source for checkout purposes.

interface CheckoutRemoteDataSource {
    /**
     *
     * Validate purchase to central payments.
     *
     * @param email Email
     * @param purchaseBody Purchase body.
     */

    suspend fun validatePurchaseInCentralPayments(email: String, purchaseBody: PurchaseBody): ApiError?
}
