/*
 * Declares an abstract database type that exposes the search-history DAO through an abstract
 * property.
 */
package com.daltarel.freepik.data.local.databases.searcher

import dao.HistorySearchDao
import u3.m_2

abstract class HistorySearchDatabase : m_2() {

    abstract val searchDao: HistorySearchDao
}
