package com.daltarel.freepik.data.remote.schemes.attribution

import com.daltarel.freepik.data.remote.freepik.resource.AttributionInfoScheme

import fk.j_2

/**
 * Nullable, so a response without attribution still maps.
 */
data class AttributionWrapperScheme(
    @j_2(name = "attribution")
    val attribution: AttributionInfoScheme?
)
