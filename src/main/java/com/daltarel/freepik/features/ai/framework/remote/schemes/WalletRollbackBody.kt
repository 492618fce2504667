/*
 * Carries the transaction, user and wallet identifiers for a wallet rollback.
 */
package com.daltarel.freepik.features.ai.framework.remote.schemes

data class WalletRollbackBody(
    val transactionId: String,
    val userId: Int,
    val walletId: String
)
