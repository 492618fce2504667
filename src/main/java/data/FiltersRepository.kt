package data

/** The filters dialog reads and sets the current search's filters through [filters.FilterStore]. */
typealias FiltersRepository = filters.FilterStore
