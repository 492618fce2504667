/*
 * Maps each billing period to its ISO 8601 duration key: one month or one year.
 */
package com.daltarel.freepik.features.checkout.presentation.model

enum class BillingPeriod(val key: String) {
  MONTHLY("P1M"),
  YEARLY("P1Y")
}
