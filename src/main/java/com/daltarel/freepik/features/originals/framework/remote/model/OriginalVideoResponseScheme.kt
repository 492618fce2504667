package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.OriginalVideo
import unnamed.ub7

data class OriginalVideoResponseScheme(
    @ub7(name = "data") val data: OriginalVideoScheme? = null,
) {
    /**
     * Yields null when the data key is missing or null.
     */
    fun toDomain(): OriginalVideo? = data?.let { toDomain(it) }
}
