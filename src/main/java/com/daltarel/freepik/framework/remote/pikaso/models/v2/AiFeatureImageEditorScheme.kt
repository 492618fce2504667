/*
 * Moshi model holding a nested restyle scheme plus paired slug, featured flag and featured order,
 * each null when absent.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class AiFeatureImageEditorScheme(
    @Json(name = "restyle") val restyle: AiFeatureRestyleCurationScheme? = null,
    @Json(name = "pairedSlug") val pairedSlug: String? = null,
    @Json(name = "featured") val featured: Boolean? = null,
    @Json(name = "featuredOrder") val featuredOrder: Int? = null,
)
