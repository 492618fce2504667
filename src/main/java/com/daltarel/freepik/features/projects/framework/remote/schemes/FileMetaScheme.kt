/*
 * Holds file metadata read from JSON through Moshi key annotations, with every field optional, and
 * turns it into the domain FileMeta.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json
import unnamed.FileMeta

data class FileMetaScheme(
    @Json(name = "mode") val mode: String? = null,
    @Json(name = "tags") val tags: List<String>? = null,
    @Json(name = "width") val width: Int? = null,
    @Json(name = "height") val height: Int? = null,
    @Json(name = "prompt") val prompt: String? = null,
    @Json(name = "seed") val seed: Long? = null,
    @Json(name = "aspectRatio") val aspectRatio: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "family") val family: String? = null,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "creation_id") val creationId: Long? = null
) {
    /**
     * Arguments go to FileMeta by position, so their order must match its constructor; swapping
     * two same-typed values such as width and height would still compile.
     */
    fun toDomain(): FileMeta {
        return FileMeta(
            mode,
            tags ?: emptyList(),
            width,
            height,
            prompt,
            seed,
            aspectRatio,
            status,
            model,
            family,
            duration,
            creationId
        )
    }
}
