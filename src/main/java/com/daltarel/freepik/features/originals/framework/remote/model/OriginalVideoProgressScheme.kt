package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.ub7

/**
 * Absent keys stay null, never zero or false, so callers can tell them apart.
 */
data class OriginalVideoProgressScheme(
    @ub7(name = "seconds") val seconds: Int? = null,
    @ub7(name = "percent") val percent: Double? = null,
    @ub7(name = "completed") val completed: Boolean? = null,
    @ub7(name = "updatedAt") val updatedAt: String? = null,
)
