/*
 * Maps a project record read from JSON by Moshi to the VideoProject domain model. Missing values
 * are filled with defaults, and the raw status text becomes a CreationStatus through getJobStatus.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json
import unnamed.CreationStatus
import unnamed.VideoProject

data class ProjectScheme(
    @Json(name = "id")
    val id: Long,

    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "tool")
    val tool: String? = "",

    @Json(name = "family")
    val family: String? = null,

    @Json(name = "metadata")
    val metadata: ProjectMetadataScheme? = null,

    @Json(name = "created_at")
    val createdAt: String? = "",

    @Json(name = "date_for_humans")
    val dateForHumans: String? = "",

    @Json(name = "nsfw")
    val nsfw: Boolean? = false,

    @Json(name = "status")
    val status: String? = null
) {
    /**
     * position is stored as the page. A project with no metadata yields empty strings, a 1920 by
     * 1080 frame and zero duration.
     */
    fun toDomain(position: Int = 0): VideoProject {
        // Only the first media entry's url becomes videoUrl, so an empty or absent list gives an
        // empty string. nsfw is true only when the field is exactly true, so null counts as false.
        // Status matching ignores case, so "Processing" maps to STARTED. content is always null
        // here.
        return VideoProject(
            id = id,
            identifier = identifier,
            name = metadata?.name.orEmpty(),
            preview = metadata?.poster.orEmpty(),
            videoUrl = metadata?.media?.firstOrNull()?.url.orEmpty(),
            projectUrl = metadata?.contentUrl.orEmpty(),
            width = metadata?.width ?: 1920,
            height = metadata?.height ?: 1080,
            duration = metadata?.duration ?: 0f,
            family = family.orEmpty(),
            createdAt = createdAt.orEmpty(),
            dateForHumans = dateForHumans.orEmpty(),
            nsfw = nsfw == true,
            status = getJobStatus(status.orEmpty()),
            content = null,
            page = position
        )
    }

    // Unknown or missing statuses are treated as finished
    private fun getJobStatus(status: String?): CreationStatus =
        when (status?.lowercase()) {
            "queued", "processing" -> CreationStatus.STARTED
            "failed" -> CreationStatus.FAILED
            else -> CreationStatus.FINISHED
        }
}
