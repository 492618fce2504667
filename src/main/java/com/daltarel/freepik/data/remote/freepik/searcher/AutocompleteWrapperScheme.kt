package com.daltarel.freepik.data.remote.freepik.searcher

import unnamed.AutocompleteResponse
import unnamed.JsonFieldName

data class AutocompleteWrapperScheme(
    @JsonFieldName(name = "data")
    val data: AutocompleteScheme? = null,
) {
    /**
     * A missing "data" field stays null, giving a response with null content.
     */
    fun asDomainModel() = AutocompleteResponse(data?.asDomainModel())
}
