/*
 * Holds one wallet's id, status, product, credit counts, remaining uses and an extra-credits flag.
 */
package com.daltarel.freepik.features.profile.domain.model

data class UserWallet(
    val walletId: String,
    val status: String,
    val product: String,
    val credits: Int,
    val totalCredits: Int,
    val usesLeft: UsesLeft,
    val hasExtraCredits : Boolean
)
