/*
 * Gallery item helpers used while a generation runs: merging a fresh copy into a held item,
 * choosing the progress status to show, and detecting when an item stops being active. The status
 * and change checks all build on isActive.
 */
package unnamed

import com.daltarel.freepik.core.platform.views.GenerationStatus
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

/**
 * Takes the listed fields from item. It keeps this item's aspectRatio, createdAt and tags when
 * item's are empty, and its thumbnailUrl, previewUrl and metadata when item's are null. Unlisted
 * fields such as id stay from this.
 */
fun GalleryItem.mergeDownloads(item: GalleryItem): GalleryItem {
    return this.copy(
        title = item.title,
        subtitle = item.subtitle,
        url = item.url,
        width = item.width,
        height = item.height,
        aspectRatio = if (item.aspectRatio.isEmpty()) this.aspectRatio else item.aspectRatio,
        thumbnailUrl = item.thumbnailUrl ?: this.thumbnailUrl,
        isPublic = item.isPublic,
        position = item.position,
        status = item.status,
        createdAt = if (item.createdAt.isEmpty()) this.createdAt else item.createdAt,
        elapsedTime = item.elapsedTime,
        model = item.model,
        mode = item.mode,
        items = item.items,
        progress = item.progress,
        isLocked = item.isLocked,
        tags = if (item.tags.isEmpty()) this.tags else item.tags,
        previewUrl = item.previewUrl ?: this.previewUrl,
        metadata = item.metadata ?: this.metadata,
        extra = item.extra,
        hasConfirmation = item.hasConfirmation
    )
}

fun GalleryItem.isStatusView(): GenerationStatus? {

    val ourPress = System.currentTimeMillis()
    if (!this.isActive()) {
        return null
    }

    // Confirmed items and items still QUEUED or PREPARING fall through to QueuedStatus(0).
    if (!this.hasConfirmation && this.status != CreationStatus.QUEUED && this.status != CreationStatus.PREPARING) {
        val c = this.createdAt
        // Tries an ISO instant first, then a date-time with offset, then a local date-time read as
        // UTC. A blank or unparsable value gives null.
        val temple: Long? = if (c.isBlank()) null else try {
            Instant.parse(c).toEpochMilli()
        } catch (e: DateTimeParseException) {
            try {
                OffsetDateTime.parse(c).toInstant().toEpochMilli()
            } catch (e2: DateTimeParseException) {
                try {
                    LocalDateTime.parse(c).toInstant(ZoneOffset.UTC).toEpochMilli()
                } catch (e3: DateTimeParseException) {
                    null
                }
            }
        }

        // A creation time that is missing, at or before the epoch, or later than ourPress becomes
        // 0.
        val dts = if (temple != null && temple in 1..ourPress) temple else 0L
        val elapsed = this.elapsedTime.toLong()

        // A negative elapsedTime is clamped to 0.
        return GenerationStatus.GeneratingStatus(if (elapsed >= 0L) elapsed else 0L, dts)
    }
    return GenerationStatus.QueuedStatus(0)
}

fun GalleryItem.isNewlyFinished(newItem: GalleryItem): Boolean {
    return this.id == newItem.id && this.isActive() && !newItem.isActive()
}

fun GalleryItem.hasGalleryChange(newItem: GalleryItem): Boolean {
    // Also counts as a change when both copies are still active but hasConfirmation flipped, which
    // moves the item between queued and generating.
    return isNewlyFinished(newItem) ||
        (this.id == newItem.id && this.isActive() && newItem.isActive() && this.hasConfirmation != newItem.hasConfirmation)
}

fun GalleryItem.isActive(): Boolean {
    val s = this.status
    // Every other status, including QUEUED and PREPARING, counts as active.
    return s != CreationStatus.FINISHED && s != CreationStatus.COMPLETED && s != CreationStatus.FAILED
}
