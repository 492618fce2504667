package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

/** Envelope of one series' detail; data is null when the key is missing. */
data class OriginalProductionDetailResponseScheme(
    @Json(name = "data") val data: OriginalProductionDetailScheme? = null,
)
