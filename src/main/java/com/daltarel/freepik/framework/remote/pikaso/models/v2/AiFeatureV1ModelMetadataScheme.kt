package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Every field is nullable with a null default, so readers must handle each one being absent.
 * Trending is an Int, unlike the Boolean flags.
 */
data class AiFeatureV1ModelMetadataScheme(
    @JsonFieldName(name = "order")
    val order: Int? = null,
    @JsonFieldName(name = "fps")
    val fps: Int? = null,
    @JsonFieldName(name = "beta")
    val beta: Boolean? = null,
    @JsonFieldName(name = "new")
    val new: Boolean? = null,
    @JsonFieldName(name = "featured")
    val featured: Boolean? = null,
    @JsonFieldName(name = "trending")
    val trending: Int? = null,
    @JsonFieldName(name = "bestFor")
    val bestFor: List<String>? = null,
    @JsonFieldName(name = "previews")
    val previews: List<AiFeaturePreviewScheme>? = null,
)
