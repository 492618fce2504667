package com.daltarel.freepik.data.remote.schemes.searcher

import fk.j_2

import search.AutocompleteWrapper

data class AutocompleteWrapperScheme(
    @j_2(name = "data") val data: AutocompleteScheme? = null
) {
    /**
     * Null data stays null instead of becoming an empty Autocomplete.
     */
    fun asDomainModel(): AutocompleteWrapper = AutocompleteWrapper(data = data?.asDomainModel())
}
