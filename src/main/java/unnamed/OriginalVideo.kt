/*
 * Holds one video as plain values: ids and slugs, title, chapter and duration, image and video
 * links, display labels, status flags and the user's progress.
 */
package unnamed

data class OriginalVideo(
    val id: Long?,
    val slug: String,
    val seriesSlug: String,
    val title: String,
    val chapterNumber: Int?,
    val durationSeconds: Int?,
    val duration: String,
    val thumbnailUrl: String?,
    val ogImageUrl: String?,
    val releasedAt: String?,
    val youtubeVideoId: String?,
    val videoUrl: String?,
    val description: String?,
    val viewsLabel: String?,
    val releasedAgoLabel: String?,
    val releasedDateLabel: String?,
    val isComingSoon: Boolean,
    val isNew: Boolean,
    val isDraft: Boolean,
    val userProgress: UserProgress?
)
