package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * The draft panel a Magnific One creation was made from. The app reads none of its fields yet;
 * only its id is kept.
 */
data class MagnificOneDraftPanelScheme(
    @Json(name = "id")
    val id: String? = null,
)
