/*
 * Moshi wrapper holding the brand kit list under the JSON data key.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class BrandKitsResponseScheme(
  @Json(name = "data") val data: List<BrandKitScheme>? = null,
)
