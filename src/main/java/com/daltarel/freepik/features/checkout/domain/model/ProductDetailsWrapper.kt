/*
 * Wraps exactly one non-null Google Play Billing ProductDetails object.
 */
package com.daltarel.freepik.features.checkout.domain.model

import com.android.billingclient.api.ProductDetails

data class ProductDetailsWrapper(val productDetails: ProductDetails)
