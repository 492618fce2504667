/*
 * Describes one icon with style, family, author and related all non-null and without defaults;
 * tags use TagScheme rather than the KeywordScheme list in IconScheme.
 */
package com.daltarel.freepik.data.remote.freepik.icons

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.TagScheme
import com.daltarel.freepik.data.remote.freepik.video.ThumbnailScheme
import com.squareup.moshi.Json

data class IconDetailScheme(
    val id: Int,
    val name: String,
    val created: String,
    val slug: String,
    val style: IconStyleScheme,
    val family: IconFamilyScheme,
    val author: AuthorScheme,
    val thumbnails: List<ThumbnailScheme>,
    @Json(name = "free_svg")
    val freeSvg: Boolean,
    val tags: List<TagScheme>,
    val related: IconsRelatedScheme
)
