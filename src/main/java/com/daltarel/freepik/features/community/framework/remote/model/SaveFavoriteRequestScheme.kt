/*
 * JSON request body holding a single custom_model_id integer.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json

data class SaveFavoriteRequestScheme(
    @Json(name = "custom_model_id")
    val customModelId: Int
)
