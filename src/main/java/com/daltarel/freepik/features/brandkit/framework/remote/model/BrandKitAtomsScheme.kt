/*
 * Moshi model wrapping an optional palette list of brand kit colors.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class BrandKitAtomsScheme(
    @Json(name = "palette")
    val palette: List<BrandKitPaletteColorScheme>? = null,
)
