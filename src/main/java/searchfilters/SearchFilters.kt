package searchfilters

/** The search screens' filters are the app's [unnamed.SearchFilters]. */
typealias SearchFilters = unnamed.SearchFilters
