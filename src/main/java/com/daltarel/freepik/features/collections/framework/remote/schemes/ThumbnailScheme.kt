package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * All three fields are nullable, so callers cannot assume a thumbnail size is known.
 */
data class ThumbnailScheme(@JsonFieldName(name = "url") val url: String? = null, @JsonFieldName(name = "width") val width: Int? = null, @JsonFieldName(name = "height") val height: Int? = null)
