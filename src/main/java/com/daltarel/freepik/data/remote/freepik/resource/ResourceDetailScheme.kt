/*
 * Describes the JSON payload of one resource detail for Moshi, with each property bound to its key
 * by @Json; the "url" key lands in shareLink. Nested parts such as licenses, meta, image, related
 * and author reuse schemes from the common package, while stats and attribution may be null. Only
 * id, title, shareLink, modelType and modelSubtype carry defaults, so every other property must be
 * passed whenever an instance is built.
 */
package com.daltarel.freepik.data.remote.freepik.resource

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceRelatedScheme
import com.daltarel.freepik.data.remote.freepik.common.StatsScheme
import com.squareup.moshi.Json

/**
 * Scheme representation for a resource detail.
 */
data class ResourceDetailScheme(
    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "licenses")
    val licenses: List<LicenseScheme>,

    @Json(name = "url")
    val shareLink: String = "",

    @Json(name = "meta")
    val meta: ResourceMetaScheme,

    @Json(name = "image")
    val image: ImageInfoScheme,

    @Json(name = "related")
    val related: ResourceRelatedScheme,

    @Json(name = "author")
    val author: AuthorScheme,

    @Json(name = "stats")
    val stats: StatsScheme?,

    @Json(name = "attribution")
    val attribution: AttributionInfoScheme?,

    @Json(name = "preview_url")
    val previewUrl: String,

    @Json(name = "model_type")
    val modelType: String? = null,

    @Json(name = "model_subtype")
    val modelSubtype: String? = null,

    @Json(name = "has_prompt")
    val hasPrompt: Boolean,

    @Json(name = "prompt")
    val prompt: String
) {
    /**
     * The empty instance sets every parameter explicitly, using each nested scheme's own empty
     * value and null for the optional ones. Adding a constructor field without a default means it
     * must also be added here.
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
