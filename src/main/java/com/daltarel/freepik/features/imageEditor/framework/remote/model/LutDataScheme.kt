/*
 * Moshi maps a LUT's JSON into this class; size falls back to 0 when absent, while title, domain
 * bounds and RGBA integers become null.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.Json

data class LutDataScheme(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "size")
    val size: Int = 0,

    @Json(name = "domain_min")
    val domainMin: List<Float>? = null,

    @Json(name = "domain_max")
    val domainMax: List<Float>? = null,

    @Json(name = "rgba_data")
    val rgbaData: List<Int>? = null,
)
