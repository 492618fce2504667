/*
 * Moshi model of an unlimited-status payload that nests UnlimitedUsageScheme for usage figures;
 * every field has a default, so the constructor needs no arguments.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * isUnlimitedModeEnabled and tier default to null rather than false or zero, so an unset value
 * stays distinguishable.
 */
data class UnlimitedStatusScheme(
    @Json(name = "is_banned")
    val isBanned: Boolean = false,

    @Json(name = "is_relaxed_mode")
    val isRelaxedMode: Boolean = false,

    @Json(name = "is_unlimited_mode_enabled")
    val isUnlimitedModeEnabled: Boolean? = null,

    val tier: Int? = null,

    @Json(name = "usage")
    val usage: UnlimitedUsageScheme? = null,

    @Json(name = "unlimited_cycle_reset_date")
    val unlimitedCycleResetDate: String? = null
)
