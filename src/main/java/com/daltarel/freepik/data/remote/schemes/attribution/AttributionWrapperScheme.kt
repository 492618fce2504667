package com.daltarel.freepik.data.remote.schemes.attribution

import com.daltarel.freepik.data.remote.schemes.resource.AttributionInfoScheme

import ef.j_2

/**
 * Nullable, so a response without attribution still maps.
 */
data class AttributionWrapperScheme(
    @j_2(name = "attribution")
    val attribution: AttributionInfoScheme?
)
