/*
 * Holds one icon's full record parsed from JSON, with the JSON key free_svg read into freeSvg and
 * no conversion to a domain object.
 */
package com.daltarel.freepik.data.remote.schemes.icons

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.daltarel.freepik.data.remote.schemes.common.TagScheme
import com.daltarel.freepik.data.remote.schemes.video.ThumbnailScheme
import com.squareup.moshi.Json

/**
 * Unlike IconScheme, style, family, tags and related are all required here, and tags holds
 * TagScheme entries.
 */
data class IconDetailScheme(
    val id: Int,
    val name: String,
    val created: String,
    val slug: String,
    val style: IconStyleScheme,
    val family: IconFamilyScheme,
    val author: AuthorScheme,
    val thumbnails: List<ThumbnailScheme>,
    @Json(name = "free_svg") val freeSvg: Boolean,
    val tags: List<TagScheme>,
    val related: IconsRelatedScheme,
)
