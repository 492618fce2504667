package com.daltarel.freepik.features.brandkit.framework.remote.model

import unnamed.BrandKitColor
import unnamed.ub7

data class BrandKitPaletteColorScheme(
  @ub7(name = "hex") val hex: String? = null,
  @ub7(name = "role") val role: String? = null,
  @ub7(name = "tier") val tier: String? = null,
  @ub7(name = "source") val source: String? = null,
  @ub7(name = "name") val name: String? = null,
) {
  fun toDomain(): BrandKitColor? {
    // A color without a usable hex is dropped: a null or blank hex returns null, and the other
    // fields pass through as they are.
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
