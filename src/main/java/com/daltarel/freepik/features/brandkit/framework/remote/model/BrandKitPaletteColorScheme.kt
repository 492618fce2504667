/*
 * Maps a JSON palette color into a domain color, rejecting entries without a usable hex.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json
import unnamed.BrandKitColor

data class BrandKitPaletteColorScheme(
  @Json(name = "hex") val hex: String? = null,
  @Json(name = "role") val role: String? = null,
  @Json(name = "tier") val tier: String? = null,
  @Json(name = "source") val source: String? = null,
  @Json(name = "name") val name: String? = null,
) {
  fun toDomain(): BrandKitColor? {
    // A missing or blank hex yields null, so the mapNotNull caller drops that color.
    val h = hex?.takeIf { it.isNotBlank() } ?: return null
    return BrandKitColor(
      h,
      role,
      tier,
      source,
      name,
    )
  }
}
