package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.ub7

data class OriginalProductionDetailScheme(
    @ub7(name = "id")
    val id: Long? = null,
    @ub7(name = "slug")
    val slug: String? = null,
    @ub7(name = "title")
    val title: String? = null,
    @ub7(name = "description")
    val description: String? = null,
    @ub7(name = "author")
    val author: OriginalAuthorScheme? = null,
    @ub7(name = "status")
    val status: String? = null,
    @ub7(name = "type")
    val type: String? = null,
    @ub7(name = "isDraft")
    val isDraft: Boolean? = null,
    @ub7(name = "posterUrl")
    val posterUrl: String? = null,
    @ub7(name = "heroVideoUrl")
    val heroVideoUrl: String? = null,
    @ub7(name = "logoUrl")
    val logoUrl: String? = null,
    @ub7(name = "ogImageUrl")
    val ogImageUrl: String? = null,
    @ub7(name = "heroBackgroundGradient")
    val heroBackgroundGradient: String? = null,
    @ub7(name = "genres")
    val genres: List<String>? = null,
    @ub7(name = "releaseYear")
    val releaseYear: Int? = null,
    @ub7(name = "totalEpisodes")
    val totalEpisodes: Int? = null,
    @ub7(name = "trailerVideoUrl")
    val trailerVideoUrl: String? = null,
    @ub7(name = "cast")
    val cast: List<OriginalCastMemberScheme>? = null,
    @ub7(name = "seasons")
    val seasons: List<OriginalSeasonScheme>? = null,
    @ub7(name = "heroFrameId")
    val heroFrameId: String? = null,
    @ub7(name = "heroFallbackUrl")
    val heroFallbackUrl: String? = null,
)
