/*
 * One decoded search hit, turned into a SearchResult by asDomainModel, which hands preview and
 * author to their own converters. Keys without @Json match the property names.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.video.ImageScheme
import com.squareup.moshi.Json
import unnamed.ImageModel
import unnamed.SearchResult

/**
 * The two editor flags default to false, so a result missing those keys decodes as not editable.
 */
data class SearchResourceScheme(
    val id: Int,
    val name: String,
    val slug: String,

    val premium: Boolean,

    val type: String,

    @Json(name = "is_ai_generated")
    val isAiGenerated: Boolean,

    val new: Boolean,

    @Json(name = "has_prompt")
    val hasPrompt: Boolean,

    val url: String,

    val preview: ImageScheme,

    val author: AuthorScheme,

    @Json(name = "is_editable_in_wepik")
    val editableWepik: Boolean = false,

    @Json(name = "is_editable_in_mockup")
    val editableMockup: Boolean = false,
) {
    /**
     * License is "premium" or "freemium"; isEditable holds if either editor flag is set; the
     * thumbnail also receives id, type and AI flag.
     */
    fun asDomainModel() = SearchResult(
        id = id,
        title = name,
        url = url,
        license = if (premium) "premium" else "freemium",
        isNew = new,
        imagePreviewUrl = preview.asDomainModel(id, type, isAiGenerated).let {
            // The ratio and URL come from the converted preview, while width and height come
            // straight from the raw scheme, with type repeated as the last argument.
            ImageModel(id, "", it.ratio, preview.width, preview.height, it.url, type)
        },
        imageType = type,
        author = author.asDomainModel(),
        aiGenerated = isAiGenerated,
        isEditable = editableMockup || editableWepik,
    )
}
