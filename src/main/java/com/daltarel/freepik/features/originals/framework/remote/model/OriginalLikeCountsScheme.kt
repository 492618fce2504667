package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.ub7

/**
 * JSON object keys are always strings, so video ids arrive as text.
 */
internal data class OriginalLikeCountsScheme(
    @ub7(name = "like_counts") val likeCounts: Map<String, Int?>? = null,
)
