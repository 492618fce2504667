package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Every field is nullable with a null default, so readers must handle each one being absent.
 * Trending is an Int, unlike the Boolean flags.
 */
data class AiFeatureV1ModelMetadataScheme(
    @field:JsonFieldName(name = "order")
    val order: Int? = null,
    @field:JsonFieldName(name = "fps")
    val fps: Int? = null,
    @field:JsonFieldName(name = "beta")
    val beta: Boolean? = null,
    @field:JsonFieldName(name = "new")
    val new: Boolean? = null,
    @field:JsonFieldName(name = "featured")
    val featured: Boolean? = null,
    @field:JsonFieldName(name = "trending")
    val trending: Int? = null,
    @field:JsonFieldName(name = "bestFor")
    val bestFor: List<String>? = null,
    @field:JsonFieldName(name = "previews")
    val previews: List<AiFeaturePreviewScheme>? = null,
)
