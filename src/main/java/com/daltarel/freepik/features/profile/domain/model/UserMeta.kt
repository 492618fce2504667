package com.daltarel.freepik.features.profile.domain.model

import unnamed.UserStats

/**
 * stats is required, so every UserMeta carries a UserStats.
 */
data class UserMeta(
    val stats: UserStats
)
