/*
 * Moshi model of one character sheet image that holds only a nullable url.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

data class OriginalCharacterSheetImageScheme(
    @Json(name = "url") val url: String? = null,
)
