package com.daltarel.freepik.data.remote.freepik.resource

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceRelatedScheme
import com.daltarel.freepik.data.remote.freepik.common.StatsScheme
import unnamed.JsonFieldName

/**
 * Scheme representation for a resource detail.
 */
data class ResourceDetailScheme(
    @JsonFieldName(name = "id")
    val id: Int = 0,

    @JsonFieldName(name = "title")
    val title: String = "",

    @JsonFieldName(name = "licenses")
    val licenses: List<LicenseScheme>,

    @JsonFieldName(name = "url")
    val shareLink: String = "",

    @JsonFieldName(name = "meta")
    val meta: ResourceMetaScheme,

    @JsonFieldName(name = "image")
    val image: ImageInfoScheme,

    @JsonFieldName(name = "related")
    val related: ResourceRelatedScheme,

    @JsonFieldName(name = "author")
    val author: AuthorScheme,

    @JsonFieldName(name = "stats")
    val stats: StatsScheme?,

    @JsonFieldName(name = "attribution")
    val attribution: AttributionInfoScheme?,

    @JsonFieldName(name = "preview_url")
    val previewUrl: String,

    @JsonFieldName(name = "model_type")
    val modelType: String? = null,

    @JsonFieldName(name = "model_subtype")
    val modelSubtype: String? = null,

    @JsonFieldName(name = "has_prompt")
    val hasPrompt: Boolean,

    @JsonFieldName(name = "prompt")
    val prompt: String
) {
    /**
     * Fields without defaults (licenses, meta, image, related, author, previewUrl, hasPrompt,
     * prompt) must be passed, so this empty instance fills each with an empty value of its type.
     * Stats, attribution and both model fields are null. hasPrompt is false and prompt is blank,
     * so the two agree. Id 0 and the blank title and shareLink match the constructor defaults.
     */
    companion object {
        // Empty instance
        val empty = ResourceDetailScheme(
            id = 0,
            title = "",
            licenses = listOf(),
            shareLink = "",
            meta = ResourceMetaScheme.empty,
            image = ImageInfoScheme.empty,
            related = ResourceRelatedScheme.empty,
            author = AuthorScheme.empty,
            stats = null,
            attribution = null,
            modelType = null,
            modelSubtype = null,
            previewUrl = "",
            hasPrompt = false,
            prompt = ""
        )
    }
}
