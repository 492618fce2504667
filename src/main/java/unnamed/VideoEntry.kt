/*
 * Holds one video resource as received, and toDetails turns it into the VideoItem presentation
 * model. The premium Int counts as premium only when it equals 1. So premium 1 gives premium true
 * and every video option copied with isPremium true, while 0 or 2 gives false for both. Previews
 * become VideoFileView with the same url, width and height, and tags pass through toBuilder.
 * Related videos are mapped one level deep only. Each gets FREE access, isAiGenerated false, no
 * formats and no related list, whatever access the caller passes.
 */
package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * A video resource with its author, media and metadata. [related] holds other videos.
 */
data class VideoEntry(
    val videoId: Int,
    val title: String,
    val createdAt: String,
    val code: String,
    val quality: String,
    val premium: Int,
    val duration: String,
    val author: Author,
    val thumbnails: ArrayList<ImageInfo>,
    val previews: ArrayList<VideoFile>,
    val formats: List<String>?,
    val fps: String?,
    val aspectRatio: String?,
    val explicit: Int?,
    val isAiGenerated: Boolean,
    val tags: List<Keyword>?,
    val videoOptions: List<VideoOption>?,
    val related: List<VideoEntry>?,
) {
    /**
     * Maps to the presentation model. Related videos are mapped as free, without
     * formats or their own related list.
     */
    fun toDetails(access: ResourceContentAccess): VideoItem = VideoItem(
        videoId = videoId,
        title = title,
        createdAt = createdAt,
        code = code,
        quality = quality,
        premium = premium == 1,
        duration = duration,
        author = author.toUiModel(),
        thumbnails = thumbnails,
        previews = previews.map { f -> VideoFileView(url = f.url, width = f.width, height = f.height) },
        formats = formats,
        fps = fps,
        aspectRatio = aspectRatio,
        explicit = explicit,
        tags = tags?.map { it.toBuilder() },
        videoOptions = videoOptions?.map { it.copy(isPremium = premium == 1) },
        related = related?.map { r ->
            VideoItem(
                videoId = r.videoId,
                title = r.title,
                createdAt = r.createdAt,
                code = r.code,
                quality = r.quality,
                premium = r.premium == 1,
                duration = r.duration,
                author = r.author.toUiModel(),
                thumbnails = r.thumbnails,
                previews = r.previews.map { f ->
                    VideoFileView(url = f.url, width = f.width, height = f.height)
                },
                formats = null,
                fps = r.fps,
                aspectRatio = r.aspectRatio,
                explicit = r.explicit,
                tags = r.tags?.map { it.toBuilder() },
                videoOptions = r.videoOptions?.map { it.copy(isPremium = r.premium == 1) },
                related = null,
                access = ResourceContentAccess.FREE,
                isAiGenerated = false,
            )
        },
        access = access,
        isAiGenerated = isAiGenerated,
    )

    /**
     * Labels differ from the property names (id, name, created), and premium shows the raw Int.
     * Related entries print through this same method, so each also prints its own related list in
     * full.
     */
    override fun toString(): String =
        "Video(id=$videoId, name=$title, created=$createdAt, code=$code, quality=$quality, " +
            "premium=$premium, duration=$duration, author=$author, thumbnails=$thumbnails, " +
            "previews=$previews, formats=$formats, fps=$fps, aspectRatio=$aspectRatio, " +
            "explicit=$explicit, isAiGenerated=$isAiGenerated, tags=$tags, " +
            "videoOptions=$videoOptions, related=$related)"
}
