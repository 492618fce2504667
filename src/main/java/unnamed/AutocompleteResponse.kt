// Written from its callers: AutocompleteWrapperScheme.asDomainModel.
package unnamed

data class AutocompleteResponse(val data: Autocomplete?)
