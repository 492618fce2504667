/*
 * Room's concrete database for the single "wallet" table. It supplies the open delegate, an
 * invalidation tracker for that table and the DAO, and it declares no auto-migrations and only an
 * empty type-converter entry for WalletDao. The DAO is built lazily on the first walletDao() call,
 * and the same instance is returned afterwards. initInvalidationTracker passes an open connection
 * to Room's internal tracker setup.
 */
package com.daltarel.freepik.features.wallet.framework.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.VoicesWalletRepositoryImpl
import unnamed.WalletDao
import unnamed.WalletDatabaseMigration

class WalletDatabase_Impl : WalletDatabase() {
    /** Built on first walletDao() call and then reused. */
    private val _walletDao: Lazy<WalletDao> = lazy { VoicesWalletRepositoryImpl(this) }

    /**
     * Each call builds a new WalletDatabaseMigration bound to this database.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = WalletDatabaseMigration(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // No shadow tables or views are mapped, so only changes to "wallet" notify observers.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "wallet")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(WalletDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        performClear(false, "wallet")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun walletDao(): WalletDao = _walletDao.value
}
