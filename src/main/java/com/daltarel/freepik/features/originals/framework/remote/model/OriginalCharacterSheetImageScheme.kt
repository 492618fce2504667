package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.JsonFieldName

/**
 * url defaults to null, so an entry may carry no image.
 */
data class OriginalCharacterSheetImageScheme(
    @JsonFieldName(name = "url") val url: String? = null,
)
