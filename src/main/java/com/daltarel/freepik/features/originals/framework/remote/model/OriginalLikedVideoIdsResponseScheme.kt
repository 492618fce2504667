package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.ub7

/**
 * Null when data or likedVideoIds is absent; duplicate ids collapse into one.
 */
internal data class OriginalLikedVideoIdsResponseScheme(
    @ub7(name = "data") val data: OriginalLikedVideoIdsScheme? = null,
) {
    // Keeps only positive ids
    fun toDomain(): Set<Long>? = data
        ?.likedVideoIds
        ?.filter { it > 0L }
        ?.toSet()
}
