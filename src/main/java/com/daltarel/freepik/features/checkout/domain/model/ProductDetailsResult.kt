/*
 * Carries a possibly null list of Google Play Billing product details.
 */
package com.daltarel.freepik.features.checkout.domain.model

import com.android.billingclient.api.ProductDetails

data class ProductDetailsResult(val productDetailsList: List<ProductDetails>?)
