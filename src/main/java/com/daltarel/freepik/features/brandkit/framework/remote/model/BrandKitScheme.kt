/*
 * Maps a JSON brand kit and its palette into a domain brand kit, rejecting entries without a
 * usable id and normalising the remaining fields.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json
import unnamed.BrandKit
import unnamed.BrandKitStatus

data class BrandKitScheme(
  @Json(name = "id") val id: String? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "description") val description: String? = null,
  @Json(name = "status") val status: String? = null,
  @Json(name = "is_owner") val isOwner: Boolean? = null,
  @Json(name = "is_official") val isOfficial: Boolean? = null,
  @Json(name = "logo_preview_url") val logoPreviewUrl: String? = null,
  @Json(name = "logo_original_url") val logoOriginalUrl: String? = null,
  @Json(name = "templates_count") val templatesCount: Int? = null,
  @Json(name = "atoms") val atoms: BrandKitAtomsScheme? = null,
) {
  fun toDomain(): BrandKit? {
    // A null or blank id discards the whole kit.
    val id0 = id?.takeIf { it.isNotBlank() } ?: return null
    return BrandKit(
      id0,
      name.orEmpty(),
      description?.takeIf { it.isNotBlank() },
      BrandKitStatus.fromRaw(status),
      // Falls back to the preview logo when the original one is missing or blank
      logoOriginalUrl?.takeIf { it.isNotBlank() }
        ?: logoPreviewUrl?.takeIf { it.isNotBlank() },
      atoms?.palette.orEmpty().mapNotNull { it.toDomain() },
      isOfficial == true,
      isOwner == true,
      templatesCount ?: 0,
    )
  }
}
