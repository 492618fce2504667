/*
 * Pairs the plan items for a delegate adapter list with one Play Billing ProductDetails object.
 */
package com.daltarel.freepik.features.checkout.presentation.model

import com.android.billingclient.api.ProductDetails
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class BillingDataWrapperView(
  val plans: List<DelegateAdapterItem>,
  val productDetails: ProductDetails
)
