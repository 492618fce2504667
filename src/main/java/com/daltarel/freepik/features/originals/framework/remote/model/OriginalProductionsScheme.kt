/*
 * Reads the "data" card list and maps it to domain productions.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json
import unnamed.OriginalProduction

data class OriginalProductionsScheme(
    @Json(name = "data")
    val data: List<OriginalProductionCardScheme>? = null,
) {
    fun toDomain(): List<OriginalProduction>? {
        // Null data gives null; cards mapped to null are dropped.
        return data?.mapNotNull { toDomain(it) }
    }
}
