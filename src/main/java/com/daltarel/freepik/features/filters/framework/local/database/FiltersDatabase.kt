package com.daltarel.freepik.features.filters.framework.local.database

import unnamed.SearchFiltersDao
import unnamed.b6a

/**
 * Subclasses must supply the single search-filters DAO this database exposes.
 */
abstract class FiltersDatabase : b6a() {
    abstract fun searchFiltersDao(): SearchFiltersDao
}
