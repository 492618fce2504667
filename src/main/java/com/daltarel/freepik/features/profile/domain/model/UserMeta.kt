package com.daltarel.freepik.features.profile.domain.model

import unnamed.Stats

/**
 * stats is required, so every UserMeta carries a Stats.
 */
data class UserMeta(
    val stats: Stats
)
