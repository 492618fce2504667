/*
 * Parsed icon record that asDomainModel turns into a db.Icon, handing each nested scheme to its
 * own asDomainModel.
 */
package com.daltarel.freepik.data.remote.schemes.icons

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.daltarel.freepik.data.remote.schemes.common.KeywordScheme
import com.daltarel.freepik.data.remote.schemes.video.ThumbnailScheme
import com.squareup.moshi.Json

import db.Icon

/**
 * When built with these parameters omitted, style, family and related default to null and tags to
 * an empty list, though tags can still be set to null.
 */
data class IconScheme(
    val id: Int,
    val name: String,
    val created: String,
    val slug: String,
    val style: IconStyleScheme? = null,
    val family: IconFamilyScheme? = null,
    val author: AuthorScheme,
    val thumbnails: List<ThumbnailScheme>,
    @Json(name = "free_svg") val freeSvg: Boolean,
    val tags: List<KeywordScheme>? = emptyList(),
    val related: IconsRelatedScheme? = null,
) {
    /**
     * Safe calls keep a null style, family, tags or related as null in the Icon, while an empty
     * tags list maps to an empty list.
     */
    fun asDomainModel() = Icon(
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
        related = related?.asDomainModel(),
    )
}
