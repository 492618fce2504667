package domain

/** The filters a search applies are the app's [unnamed.SearchFilters]. */
typealias Filters = unnamed.SearchFilters
