/*
 * Wraps a billing library ProductDetails in a data class.
 */
package com.daltarel.freepik.features.checkout.presentation.model

import com.android.billingclient.api.ProductDetails

data class ProductDetailsWrapperView(val productDetails: ProductDetails)
