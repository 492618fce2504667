package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.OriginalAuthor
import unnamed.CastMember
import unnamed.CharacterSheetImage
import unnamed.OriginalSeason
import unnamed.OriginalVideo
import unnamed.ProductionCard
import unnamed.ProductionDetail
import unnamed.ProductionStatus
import unnamed.ProductionType
import unnamed.UserProgress

/**
 * Produces null only when the slug is missing or blank; every other missing field gets a default
 * or stays null.
 */
fun toDomain(scheme: OriginalProductionDetailScheme): ProductionDetail? {
    // The Elvis return leaves the whole function, so a slug of "  " rejects the detail instead of
    // keeping a blank slug.
    val slug = scheme.slug?.useful() ?: return null
    return ProductionDetail(
        id = scheme.id,
        slug = slug,
        title = scheme.title.orEmpty(),
        description = scheme.description.orEmpty(),
        author = scheme.author?.let { toDomain(it) },
        status = scheme.status.productionStatus(),
        type = scheme.type.productionType(),
        isDraft = scheme.isDraft ?: false,
        posterUrl = scheme.posterUrl?.useful(),
        heroVideoUrl = scheme.heroVideoUrl?.useful(),
        logoUrl = scheme.logoUrl?.useful(),
        ogImageUrl = scheme.ogImageUrl?.useful(),
        heroBackgroundGradient = scheme.heroBackgroundGradient,
        genres = scheme.genres.orEmpty(),
        releaseYear = scheme.releaseYear,
        totalEpisodes = scheme.totalEpisodes,
        trailerVideoUrl = scheme.trailerVideoUrl?.useful(),
        cast = scheme.cast.orEmpty().mapNotNull { toDomain(it) },
        seasons = scheme.seasons.orEmpty().mapNotNull { toDomain(it) },
        heroFrameId = scheme.heroFrameId?.useful(),
        heroFallbackUrl = scheme.heroFallbackUrl?.useful(),
    )
}

/**
 * Whitespace-only text such as " \t" counts as blank here, so callers treat blank and absent
 * values the same way.
 */
private fun String.useful(): String? =
    takeIf { it.isNotBlank() }

fun toDomain(scheme: OriginalAuthorScheme): OriginalAuthor =
    OriginalAuthor(
        name = scheme.name.orEmpty(),
        roleLabel = scheme.roleLabel.orEmpty(),
        bio = scheme.bio.orEmpty(),
        avatarUrl = scheme.avatarUrl?.useful(),
        youtubeChannelUrl = scheme.youtubeChannelUrl?.useful(),
        instagramUrl = scheme.instagramUrl?.useful(),
        xUrl = scheme.xUrl?.useful(),
        discordUrl = scheme.discordUrl?.useful()
    )

/**
 * Matching is exact and case-sensitive, so "Available" and a null status both fall through to
 * Unknown.
 */
private fun String?.productionStatus(): ProductionStatus =
    when (this) {
        "available" -> ProductionStatus.Available
        "in_production" -> ProductionStatus.InProduction
        "coming_soon" -> ProductionStatus.ComingSoon
        "draft" -> ProductionStatus.Draft
        else -> ProductionStatus.Unknown
    }

private fun String?.productionType(): ProductionType =
    when (this) {
        // Unlike status, a missing type defaults to Series, while an unrecognised non-null value
        // such as "Series" gives Unknown.
        null -> ProductionType.Series
        "series" -> ProductionType.Series
        "movie" -> ProductionType.Movie
        "short_film" -> ProductionType.ShortFilm
        else -> ProductionType.Unknown
    }

fun toDomain(scheme: OriginalCharacterSheetImageScheme): CharacterSheetImage? {
    // A sheet image without a usable url is returned as null and then dropped from its cast
    // member's sheetImages list.
    val url = scheme.url?.useful() ?: return null
    return CharacterSheetImage(url = url)
}

fun toDomain(scheme: OriginalCastMemberScheme): CastMember? {
    // A cast member without a slug is dropped from the detail's cast list, while its other text
    // fields default to empty.
    val slug = scheme.slug?.useful() ?: return null
    return CastMember(
        id = scheme.id,
        slug = slug,
        name = scheme.name.orEmpty(),
        description = scheme.description.orEmpty(),
        sort = scheme.sort,
        avatarUrl = scheme.avatarUrl?.useful(),
        prompt = scheme.prompt,
        archetype = scheme.archetype,
        customModelId = scheme.customModelId,
        sheetImages = scheme.sheetImages.orEmpty().mapNotNull { toDomain(it) }
    )
}

fun toDomain(scheme: OriginalProductionCardScheme): ProductionCard? {
    // Cards follow the same field rules as details but carry no cast or seasons, and add isNew,
    // which defaults to false.
    val slug = scheme.slug?.useful() ?: return null
    return ProductionCard(
        id = scheme.id,
        slug = slug,
        title = scheme.title.orEmpty(),
        description = scheme.description.orEmpty(),
        author = scheme.author?.let { toDomain(it) },
        status = scheme.status.productionStatus(),
        type = scheme.type.productionType(),
        isDraft = scheme.isDraft ?: false,
        posterUrl = scheme.posterUrl?.useful(),
        heroVideoUrl = scheme.heroVideoUrl?.useful(),
        logoUrl = scheme.logoUrl?.useful(),
        ogImageUrl = scheme.ogImageUrl?.useful(),
        heroBackgroundGradient = scheme.heroBackgroundGradient,
        genres = scheme.genres.orEmpty(),
        releaseYear = scheme.releaseYear,
        totalEpisodes = scheme.totalEpisodes,
        isNew = scheme.isNew ?: false
    )
}

fun toDomain(scheme: OriginalSeasonScheme): OriginalSeason? {
    // Title defaults to empty, but description stays nullable here, unlike in the production
    // detail.
    val slug = scheme.slug?.useful() ?: return null
    return OriginalSeason(
        id = scheme.id,
        slug = slug,
        title = scheme.title.orEmpty(),
        seasonNumber = scheme.seasonNumber,
        episodeCount = scheme.episodeCount,
        description = scheme.description,
        posterUrl = scheme.posterUrl?.useful(),
        releasedAt = scheme.releasedAt,
        episodes = scheme.episodes.orEmpty().mapNotNull { toDomain(it) }
    )
}

fun toDomain(scheme: OriginalVideoScheme): OriginalVideo? {
    val slug = scheme.slug?.useful() ?: return null
    // Both slugs are required, so a video with a slug but a blank seriesSlug is left out of its
    // season's episodes.
    val seriesSlug = scheme.seriesSlug?.useful() ?: return null
    return OriginalVideo(
        id = scheme.id,
        slug = slug,
        seriesSlug = seriesSlug,
        title = scheme.title.orEmpty(),
        chapterNumber = scheme.chapterNumber,
        durationSeconds = scheme.durationSeconds,
        duration = scheme.duration.orEmpty(),
        thumbnailUrl = scheme.thumbnailUrl?.useful(),
        ogImageUrl = scheme.ogImageUrl?.useful(),
        releasedAt = scheme.releasedAt,
        youtubeVideoId = scheme.youtubeVideoId?.useful(),
        videoUrl = scheme.videoUrl?.useful(),
        description = scheme.description,
        viewsLabel = scheme.viewsLabel,
        releasedAgoLabel = scheme.releasedAgoLabel,
        releasedDateLabel = scheme.releasedDateLabel,
        isComingSoon = scheme.isComingSoon ?: false,
        isNew = scheme.isNew ?: false,
        isDraft = scheme.isDraft ?: false,
        userProgress = scheme.userProgress?.let { toDomain(it) }
    )
}

/**
 * Progress is all-or-nothing: any missing or out-of-range field yields null, which leaves the
 * video's userProgress null.
 */
fun toDomain(scheme: OriginalVideoProgressScheme): UserProgress? {
    val seconds = scheme.seconds?.takeIf { it >= 0 } ?: return null
    // Percent must be a fraction from 0.0 to 1.0 inclusive, so 0.5 passes while 50.0 or 1.5
    // discards the whole progress.
    val percent = scheme.percent?.takeIf { it in 0.0..1.0 } ?: return null
    // Completed has no default, so a missing value drops the progress even when seconds and
    // percent are valid.
    val completed = scheme.completed ?: return null
    return UserProgress(
        seconds = seconds,
        percent = percent,
        completed = completed,
        updatedAt = scheme.updatedAt
    )
}
