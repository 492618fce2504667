package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class ImageEditorResultScheme(
    @field:Json(name = "trackedJobId")
    val trackedJobId: String,
    @field:Json(name = "family")
    val family: String
)
