/*
 * Holds the purchase details sent for validation; each property carries the JSON field name it is
 * sent under, and user_id is the only numeric field.
 */
package com.daltarel.freepik.features.checkout.framework.remote.body

import unnamed.JsonFieldName

data class PurchaseBody(
  @JsonFieldName(name = "product_id") val product_id: String,
  @JsonFieldName(name = "purchase_token") val purchase_token: String,
  @JsonFieldName(name = "currency") val currency: String,
  @JsonFieldName(name = "email") val email: String,
  @JsonFieldName(name = "country") val country: String,
  @JsonFieldName(name = "user_id") val user_id: Int
)
