package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.ub7

internal data class OriginalLikedVideoIdsScheme(
    @field:ub7(name = "liked_video_ids") val likedVideoIds: List<Long>? = null,
)
