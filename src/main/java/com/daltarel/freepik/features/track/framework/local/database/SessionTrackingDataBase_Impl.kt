/*
 * Implements SessionTrackingDataBase over a single table named tracking. When the database is
 * built, Room calls the create hooks. The open delegate handles the schema and, as noted below,
 * sets up the invalidation tracker once a connection is open. The tracker watches the tracking
 * table so observers learn of writes. The DAO is created lazily and then shared, and clearing the
 * database wipes the same table.
 */
package com.daltarel.freepik.features.track.framework.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.TrackingDao
import unnamed.TrackingDaoImpl
import unnamed.TrackingSchemaOpenHelperDelegate

@Suppress("ktlint:standard:class-signature")
internal class SessionTrackingDataBase_Impl : SessionTrackingDataBase() {
  /**
   * Built on the first call to trackingDao and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still get one instance.
   */
  private val trackingDaoHolder: Lazy<TrackingDao> = lazy {
    TrackingDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = TrackingSchemaOpenHelperDelegate(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views exist, so only the tracking table is observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // TrackingDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(TrackingDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // No auto-migration specs exist, so the spec map given to createAutoMigrations contributes
    // nothing.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun clearAllTables() {
    performClear(false, "tracking")
  }

  /** Lets the open delegate set up the invalidation tracker once the connection is open. */
  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun trackingDao(): TrackingDao = trackingDaoHolder.value
}
