package com.daltarel.freepik.features.checkout.framework.remote.body

import com.squareup.moshi.Json

/**
 * Body sent to validatePurchase with the product id; each field has an explicit @Json name
 * matching its property name.
 */
data class PurchaseBody(
  @Json(name = "product_id") val product_id: String,
  @Json(name = "purchase_token") val purchase_token: String,
  @Json(name = "currency") val currency: String,
  @Json(name = "email") val email: String,
  @Json(name = "country") val country: String,
  @Json(name = "user_id") val user_id: Int
)
