package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field has a default: the ban and relaxed flags default to false, the rest to null. tier
 * carries no key annotation.
 */
data class UnlimitedStatusScheme(
    @JsonFieldName(name = "is_banned")
    val isBanned: Boolean = false,

    @JsonFieldName(name = "is_relaxed_mode")
    val isRelaxedMode: Boolean = false,

    @JsonFieldName(name = "is_unlimited_mode_enabled")
    val isUnlimitedModeEnabled: Boolean? = null,

    val tier: Int? = null,

    @JsonFieldName(name = "usage")
    val usage: UnlimitedUsageScheme? = null,

    @JsonFieldName(name = "unlimited_cycle_reset_date")
    val unlimitedCycleResetDate: String? = null
)
