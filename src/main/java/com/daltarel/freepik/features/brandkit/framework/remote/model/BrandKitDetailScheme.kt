package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json
import unnamed.BrandKitDetail
import unnamed.BrandKitStatus

data class BrandKitDetailScheme(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "core_palette")
    val corePalette: List<BrandKitPaletteColorScheme>? = null,

    @Json(name = "templates")
    val templates: List<BrandKitTemplateScheme>? = null,
) {
    // Falls back to the given id when the payload's id is missing or blank.
    fun toDomain(fallbackId: String): BrandKitDetail {
        // A missing name becomes an empty string. The raw status, possibly null, goes to
        // BrandKitStatus.fromString. Templates that map to null are dropped.
        return BrandKitDetail(
            id = id?.takeIf { it.isNotBlank() } ?: fallbackId,
            name = name.orEmpty(),
            status = BrandKitStatus.fromString(status),
            // Missing or blank hex values are skipped.
            corePaletteHex = corePalette.orEmpty().mapNotNull { it.hex?.takeIf(String::isNotBlank) },
            templates = templates.orEmpty().mapNotNull { scheme -> scheme.toDomain() },
        )
    }
}
