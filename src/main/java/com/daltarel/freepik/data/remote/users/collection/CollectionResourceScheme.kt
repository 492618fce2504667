package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.video.ImageScheme
import unnamed.CollectionResource
import unnamed.ImageInfo
import unnamed.JsonFieldName

/**
 * Fields such as slug, url, isNew and hasPrompt are parsed but not carried into the domain model.
 */
data class CollectionResourceScheme(
    @JsonFieldName(name = "id") val id: Int,
    @JsonFieldName(name = "name") val name: String? = "",
    @JsonFieldName(name = "slug") val slug: String,
    @JsonFieldName(name = "premium") val isPremium: Boolean,
    @JsonFieldName(name = "type") val photoType: String,
    @JsonFieldName(name = "is_ai_generated") val isAiGenerated: Boolean,
    @JsonFieldName(name = "new") val isNew: Boolean,
    @JsonFieldName(name = "has_prompt") val hasPrompt: Boolean,
    @JsonFieldName(name = "url") val url: String,
    @JsonFieldName(name = "preview") val preview: ImageScheme? = null,
    @JsonFieldName(name = "author") val author: AuthorScheme?,
) {

    /**
     * Premium true becomes "premium", anything else "freemium"; a missing preview or author falls
     * back to defaults instead of null.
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
