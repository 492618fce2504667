/*
 * Wallet balance where walletId, credits and totalCredits are non-null with no defaults, so
 * decoding requires them.
 */
package com.daltarel.freepik.framework.remote.pikaso.models

import com.squareup.moshi.Json

data class PikasoWalletScheme(
    val walletId: String,
    val credits: Int,
    val totalCredits: Int,

    @Json(name = "uses_left")
    val usesLeft: Map<String, Int>? = null,

    val profile: PikasoProfileScheme? = null,
    val bans: UserBansScheme? = null
)
