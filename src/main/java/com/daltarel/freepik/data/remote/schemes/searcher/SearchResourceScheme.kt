package com.daltarel.freepik.data.remote.schemes.searcher

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.daltarel.freepik.data.remote.schemes.video.ImageScheme

import com.squareup.moshi.Json

import search.SearchResult

data class SearchResourceScheme(
    val id: Int,
    val name: String,
    val slug: String,
    val premium: Boolean,
    val type: String,
    @Json(name = "is_ai_generated") val isAiGenerated: Boolean,
    val new: Boolean,
    @Json(name = "has_prompt") val hasPrompt: Boolean,
    val url: String,
    val preview: ImageScheme,
    val author: AuthorScheme
) {
    /**
     * The premium flag becomes a label: true gives "premium", false gives "freemium". The preview
     * image gets the resource id, and the resource type as its category.
     */
    fun asDomainModel(): SearchResult =
        SearchResult(
            id = id,
            name = name,
            url = url,
            premium = if (premium) "premium" else "freemium",
            isNew = new,
            image = preview.asDomainModel(id = id, type = type),
            type = type,
            author = author.asDomainModel()
        )
}
