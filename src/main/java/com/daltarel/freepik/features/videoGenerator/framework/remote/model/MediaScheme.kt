/*
 * Decodes one media entry from JSON through a Moshi-generated adapter, with every field optional,
 * and converts it to the domain CreationMedia.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.CreationMedia

@JsonClass(generateAdapter = true)
data class MediaScheme(
    @param:Json(name = "type") val type: String? = null,
    @param:Json(name = "url") val url: String? = null,
    @param:Json(name = "uuid") val uuid: String? = null,
    @param:Json(name = "createdAt") val createdAt: String? = null,
) {
    /**
     * Absent data never fails the mapping, because each null field becomes an empty string through
     * orEmpty.
     */
    fun toDomain(): CreationMedia {
        return CreationMedia(
            type = type.orEmpty(),
            url = url.orEmpty(),
            uuid = uuid.orEmpty(),
            createdAt = createdAt.orEmpty(),
        )
    }
}
