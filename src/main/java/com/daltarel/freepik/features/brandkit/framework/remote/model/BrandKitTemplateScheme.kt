/*
 * Maps a JSON template into a domain template keyed by its slug, keeping only non-blank aspect
 * ratios and the first non-blank source image.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json
import unnamed.BrandKitTemplate

data class BrandKitTemplateScheme(
  @Json(name = "slug") val slug: String? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "aspect_ratio_candidates") val aspectRatioCandidates: List<String>? = null,
  @Json(name = "source_image_urls") val sourceImageUrls: List<String>? = null,
) {
  fun toDomain(): BrandKitTemplate? {
    val s = slug?.takeIf { it.isNotBlank() } ?: return null
    return BrandKitTemplate(
      s,
      name?.takeIf { it.isNotBlank() } ?: s,
      aspectRatioCandidates.orEmpty().filter { it.isNotBlank() },
      sourceImageUrls.orEmpty().firstOrNull { it.isNotBlank() },
    )
  }
}
