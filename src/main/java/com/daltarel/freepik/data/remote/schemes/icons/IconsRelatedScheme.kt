package com.daltarel.freepik.data.remote.schemes.icons

import com.daltarel.freepik.data.remote.schemes.common.KeywordScheme
import com.daltarel.freepik.data.remote.schemes.video.ThumbnailScheme
import com.squareup.moshi.Json
import icons.IconDomainModel
import icons.IconsRelatedDomainModel

data class IconsRelatedScheme(
    @Json(name = "style")
    val style: List<IconScheme>? = listOf(),

    @Json(name = "visual_concept")
    val visualConcept: List<IconScheme>? = listOf(),

    @Json(name = "variants")
    val variants: List<IconScheme>? = listOf()
) {

    /**
     * Copies one IconScheme field by field, mapping nested style, family, tags and related only
     * when they are present. Inside run, the IconScheme is the nearest receiver, so its members
     * win over this class's same-named lists.
     */
    private fun toDomainModel(iconScheme: IconScheme): IconDomainModel {
        return iconScheme.run {
            IconDomainModel(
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
        }
    }

    /**
     * A missing group becomes an empty list rather than null. For example, variants = null gives
     * variants = emptyList().
     */
    fun asDomainModel() =
        IconsRelatedDomainModel(
            style = style?.map { toDomainModel(it) }.orEmpty(),
            visualConcept = visualConcept?.map { toDomainModel(it) }.orEmpty(),
            variants = variants?.map { toDomainModel(it) }.orEmpty()
        )
}
