/*
 * Maps the JSON keys transaction_id and wallet_id to camel-case properties, and either may be
 * null.
 */
package com.daltarel.freepik.features.ai.framework.remote.schemes

import com.squareup.moshi.Json

data class TransactionResponseScheme(

    @Json(name = "transaction_id")
    val transactionId: String? = null,

    @Json(name = "wallet_id")
    val walletId: String? = null
)
