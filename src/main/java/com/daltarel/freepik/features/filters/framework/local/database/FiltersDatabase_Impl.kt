package com.daltarel.freepik.features.filters.framework.local.database

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass
import unnamed.FiltersDatabaseCallback
import unnamed.SearchFiltersDao
import unnamed.SearchFiltersDao_Impl
import unnamed.i6a
import unnamed.zu6

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FiltersDatabase_Impl : FiltersDatabase() {
    /**
     * Built on first use, then reused, so every searchFiltersDao call returns the same instance.
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one.
     */
    private val daoHolder: Lazy<SearchFiltersDao> = lazy { SearchFiltersDao_Impl(this) }

    /**
     * The name passed here matches SearchFiltersEntity.FILTERS_TABLE.
     */
    override fun d(): zu6 = zu6(this,
        LinkedHashMap<String, Set<String>>(),
        LinkedHashMap<String, Set<String>>(),
        "search_filters")

    override fun e(): i6a = FiltersDatabaseCallback(this)

    override fun i(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _map.put(SearchFiltersDao::class, emptyList<KClass<*>>())
        return _map
    }

    override fun h(): Set<KClass<Any>> =
        LinkedHashSet<KClass<Any>>()

    override fun c(map: LinkedHashMap<*, *>): List<Any> = ArrayList<Any>()

    override fun searchFiltersDao(): SearchFiltersDao = daoHolder.value
}
