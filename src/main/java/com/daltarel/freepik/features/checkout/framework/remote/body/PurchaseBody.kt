package com.daltarel.freepik.features.checkout.framework.remote.body

import unnamed.JsonFieldName

/**
 * Body sent to validatePurchase with the product id; each field has an explicit JsonFieldName
 * matching its property name.
 */
data class PurchaseBody(
  @field:JsonFieldName(name = "product_id") val product_id: String,
  @field:JsonFieldName(name = "purchase_token") val purchase_token: String,
  @field:JsonFieldName(name = "currency") val currency: String,
  @field:JsonFieldName(name = "email") val email: String,
  @field:JsonFieldName(name = "country") val country: String,
  @field:JsonFieldName(name = "user_id") val user_id: Int
)
