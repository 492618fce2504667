package com.daltarel.freepik.features.searcher.framework.local

import kotlin.reflect.KClass
import unnamed.HistorySearchSchemaCallback
import unnamed.ItemCollection
import unnamed.OpenHelperDelegate
import unnamed.TableInvalidationTracker

class HistorySearchDatabase_Impl : HistorySearchDatabase() {

	// region DAOs
	val daoHolder: Lazy<ItemCollection> = lazy { HistorySearchDao_Impl(this) }
	// endregion


	override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<*>, Any>): MutableList<Any> {
		return mutableListOf()
	}

	override fun createInvalidationTracker(): TableInvalidationTracker {
		// Only history_search_table is tracked for invalidation, and both maps are empty.
		return TableInvalidationTracker(
			this,
			mutableMapOf<String, Set<String>>(),
			mutableMapOf<String, Set<String>>(),
			"history_search_table",
		)
	}

	override fun createOpenDelegate(): OpenHelperDelegate {
		return HistorySearchSchemaCallback(this)
	}

	override fun getRequiredAutoMigrationSpecs(): MutableSet<KClass<*>> {
		return mutableSetOf()
	}

	override fun getRequiredTypeConverters(): MutableMap<KClass<*>, List<KClass<*>>> {
		// The DAO is registered with an empty list of required type converters.
		return mutableMapOf<KClass<*>, List<KClass<*>>>(ItemCollection::class to emptyList())
	}

	override fun historySearchDao(): ItemCollection {
		// Created on first request and reused afterwards, so every call returns the same DAO
		// instance.
		return this.daoHolder.value
	}
}
