package com.daltarel.freepik.features.brandkit.framework.remote.model

import unnamed.BrandKit
import unnamed.BrandKitStatus
import unnamed.ub7

data class BrandKitScheme(
  @ub7(name = "id") val id: String? = null,
  @ub7(name = "name") val name: String? = null,
  @ub7(name = "description") val description: String? = null,
  @ub7(name = "status") val status: String? = null,
  @ub7(name = "is_owner") val isOwner: Boolean? = null,
  @ub7(name = "is_official") val isOfficial: Boolean? = null,
  @ub7(name = "logo_preview_url") val logoPreviewUrl: String? = null,
  @ub7(name = "logo_original_url") val logoOriginalUrl: String? = null,
  @ub7(name = "templates_count") val templatesCount: Int? = null,
  @ub7(name = "atoms") val atoms: BrandKitAtomsScheme? = null,
) {
  /**
   * Missing flags become false, a missing count becomes 0 and a missing name becomes empty. A
   * blank description becomes null, and palette entries without a hex are dropped.
   */
  fun toDomain(): BrandKit? {
    // A kit needs a non-blank id. Without one, null is returned so the entry can be skipped.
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
