/*
 * Pairs a required uuid with a wallet_id that may be null; both fields are public.
 */
package com.daltarel.freepik.features.ai.framework.remote.schemes

data class UuidBodyRequest(

    val uuid: String,
    val wallet_id: String?
)
