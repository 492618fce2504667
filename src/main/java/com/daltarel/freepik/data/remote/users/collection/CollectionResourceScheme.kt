/*
 * Holds one item of a user collection as parsed from JSON by Moshi, and asDomainModel turns it
 * into a CollectionResource, filling in defaults for a missing name, preview or author.
 */
package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.video.ImageScheme
import com.squareup.moshi.Json
import unnamed.CollectionResource
import unnamed.ImageInfo

data class CollectionResourceScheme(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = "",
    @Json(name = "slug") val slug: String,
    @Json(name = "premium") val isPremium: Boolean,
    @Json(name = "type") val photoType: String,
    @Json(name = "is_ai_generated") val isAiGenerated: Boolean,
    @Json(name = "new") val isNew: Boolean,
    @Json(name = "has_prompt") val hasPrompt: Boolean,
    @Json(name = "url") val url: String,
    @Json(name = "preview") val preview: ImageScheme? = null,
    @Json(name = "author") val author: AuthorScheme?,
) {

    /**
     * isPremium becomes the string "premium" or "freemium"; the preview is built from the resource
     * id with the type as its format, and a null preview or author falls back to ImageInfo.EMPTY
     * or the empty author.
     */
    fun asDomainModel(): CollectionResource = CollectionResource(
        id = id,
        name = name.orEmpty(),
        typeClass = if (isPremium) "premium" else "freemium",
        preview = preview?.asDomainModel(imageId = id, format = photoType) ?: ImageInfo.EMPTY,
        author = author?.asDomainModel() ?: AuthorScheme.empty.asDomainModel(),
        isAiGenerated = isAiGenerated
    )
}
