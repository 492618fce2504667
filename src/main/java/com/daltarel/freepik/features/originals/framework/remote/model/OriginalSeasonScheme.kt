package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.ub7

/**
 * Every field defaults to null, so a payload lacking any key still builds; a null episodes list
 * stays distinct from an empty one.
 */
data class OriginalSeasonScheme(
    @ub7(name = "id") val id: Long? = null,
    @ub7(name = "slug") val slug: String? = null,
    @ub7(name = "title") val title: String? = null,
    @ub7(name = "seasonNumber") val seasonNumber: Int? = null,
    @ub7(name = "episodeCount") val episodeCount: Int? = null,
    @ub7(name = "description") val description: String? = null,
    @ub7(name = "posterUrl") val posterUrl: String? = null,
    @ub7(name = "releasedAt") val releasedAt: String? = null,
    @ub7(name = "episodes") val episodes: List<OriginalVideoScheme>? = null,
)
