package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * All three fields are nullable, so callers cannot assume a thumbnail size is known.
 */
data class ThumbnailScheme(@field:JsonFieldName(name = "url") val url: String? = null, @field:JsonFieldName(name = "width") val width: Int? = null, @field:JsonFieldName(name = "height") val height: Int? = null)
