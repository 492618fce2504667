/*
 * Converts a parsed icon record into IconItemWrapper by handing each nested scheme to its own
 * asDomainModel and copying plain fields unchanged.
 */
package com.daltarel.freepik.data.remote.freepik.icons

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.KeywordScheme
import com.daltarel.freepik.data.remote.freepik.video.ThumbnailScheme
import com.squareup.moshi.Json
import unnamed.IconItemWrapper

data class IconScheme(
    val id: Int,
    val name: String,
    val created: String,
    val slug: String,
    val style: IconStyleScheme? = null,
    val family: IconFamilyScheme? = null,
    val author: AuthorScheme,
    val thumbnails: List<ThumbnailScheme>,
    @Json(name = "free_svg")
    val freeSvg: Boolean,
    val tags: List<KeywordScheme>? = emptyList(),
    val related: IconsRelatedScheme? = null
) {
    /**
     * Null style, family or related stay null in the result, and null tags give null rather than
     * an empty list; author and each thumbnail are always converted.
     */
    fun asDomainModel(): IconItemWrapper = IconItemWrapper(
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
