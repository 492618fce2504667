/*
 * Unwraps the "data" envelope; missing data defaults to null, and that null is passed into
 * AutocompleteResponse.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

import com.squareup.moshi.Json
import unnamed.AutocompleteResponse

data class AutocompleteWrapperScheme(
    @Json(name = "data")
    val data: AutocompleteScheme? = null,
) {
    fun asDomainModel() = AutocompleteResponse(data?.asDomainModel())
}
