package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.JsonFieldName

/**
 * Request body that sends the style id under the custom_model_id key.
 */
data class SaveFavoriteRequestScheme(
    @JsonFieldName("custom_model_id")
    val customModelId: Int
)
