package com.daltarel.freepik.features.checkout.data.datasource

import com.daltarel.freepik.features.checkout.domain.model.ProductDetailsResultWrapper
import com.daltarel.freepik.features.checkout.domain.model.SubPlan
import kotlinx.coroutines.flow.Flow
import unnamed.ApiError
import unnamed.Result2

// BILLING DATA SOURCE
//
// This is a data source of billing products.

interface BillingDataSource {
    /**
     *
     * Get products details.
     *
     * @return Products details result.
     */

    suspend fun getProductsDetails(): Flow<Result2<ProductDetailsResultWrapper>>

    /**
     *
     * Launch checkout billing flow.
     *
     * @param subPlan Sub plan to be purchased.
     */

    fun launchBillingFlow(subPlan: SubPlan?): ApiError?
}
