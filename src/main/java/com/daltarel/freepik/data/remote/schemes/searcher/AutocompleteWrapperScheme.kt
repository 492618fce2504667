/*
 * Wraps autocomplete data from the "data" field; when that field is null, the domain wrapper also
 * carries null data.
 */
package com.daltarel.freepik.data.remote.schemes.searcher

import com.squareup.moshi.Json

import search.AutocompleteWrapper

data class AutocompleteWrapperScheme(
    @Json(name = "data") val data: AutocompleteScheme? = null
) {
    fun asDomainModel(): AutocompleteWrapper = AutocompleteWrapper(data = data?.asDomainModel())
}
