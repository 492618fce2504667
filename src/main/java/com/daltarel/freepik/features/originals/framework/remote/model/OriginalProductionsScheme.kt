package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.OriginalProduction
import unnamed.ub7

data class OriginalProductionsScheme(
    @ub7(name = "data")
    val data: List<OriginalProductionCardScheme>? = null,
) {
    fun toDomain(): List<OriginalProduction>? {
        // Null data returns null, not an empty list; null mapped cards are dropped.
        return data?.mapNotNull { toDomain(it) }
    }
}
