/*
 * Thumbnail model read from the url, width and height keys; any missing key decodes as null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

data class ThumbnailScheme(@Json(name = "url") val url: String? = null, @Json(name = "width") val width: Int? = null, @Json(name = "height") val height: Int? = null)
