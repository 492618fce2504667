package com.daltarel.freepik.features.wallet.framework.model

import com.daltarel.freepik.data.remote.freepik.user.PermissionsScheme
import com.daltarel.freepik.data.remote.freepik.user.ProfileScheme

// Modelo que representa la billetera del usuario.
data class UserWalletScheme(
    val walletId: String,
    val addonsExpirationDate: String? = null,
    val autoRefill: Boolean = false,
    val creditsAddonsAvailable: Int = 0,
    val creditsAvailable: Int,
    val creditsSpend: Int = 0,
    val disabledPermissionsTools: Map<String, Boolean> = emptyMap(),
    val permissions: PermissionsScheme,
    val product: String,
    val productNameFriendly: String,
    val profile: ProfileScheme,
    val spendPerTool: Map<String, Int> = emptyMap(),
    val status: String,
    val totalCreditsAvailable: Int,
    val totalCreditsOfPlan: Int
)
