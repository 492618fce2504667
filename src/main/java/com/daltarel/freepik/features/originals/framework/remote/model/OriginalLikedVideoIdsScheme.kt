package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.ub7

internal data class OriginalLikedVideoIdsScheme(
    @ub7(name = "liked_video_ids") val likedVideoIds: List<Long>? = null,
)
