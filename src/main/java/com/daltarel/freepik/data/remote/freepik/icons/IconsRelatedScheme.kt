/*
 * Converts the parsed related-icons payload, made of three optional icon lists, into the domain
 * IconsRelated. asDomainModel runs each list through the private per-icon mapper.
 */
package com.daltarel.freepik.data.remote.freepik.icons

import com.squareup.moshi.Json
import unnamed.IconItemWrapper
import unnamed.IconsRelated

data class IconsRelatedScheme(
    @Json(name = "style") val style: List<IconScheme>? = listOf(),
    @Json(name = "visual_concept") val visualConcept: List<IconScheme>? = listOf(),
    @Json(name = "variants") val variants: List<IconScheme>? = listOf()
) {
    /**
     * Copies one icon into IconItemWrapper and maps nested parts through their own asDomainModel.
     * Style, family, tags and related stay null when absent, while author and thumbnails are
     * always mapped.
     */
    private fun IconScheme.toDomainModel(): IconItemWrapper =
        unnamed.IconItemWrapper(
            id = id,
            name = name,
            created = created,
            slug = slug,
            style = style?.asDomainModel(),
            family = family?.asDomainModel(),
            author = author.asDomainModel(),
            thumbnails = thumbnails.map { it.asDomainModel() },
            freeSvg = freeSvg,
            tags = tags?.map { it.asDomainModel() },
            related = related?.asDomainModel()
        )

    /**
     * A null list becomes an empty one, so IconsRelated never receives null lists.
     */
    fun asDomainModel(): IconsRelated =
        IconsRelated(
            style = style?.map { it.toDomainModel() } ?: listOf(),
            visualConcept = visualConcept?.map { it.toDomainModel() } ?: listOf(),
            variants = variants?.map { it.toDomainModel() } ?: listOf()
        )
}
