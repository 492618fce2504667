package com.daltarel.freepik.features.projects.framework.local.database

import unnamed.AutoMigrationSpec
import unnamed.InvalidationTracker
import unnamed.Migration
import unnamed.OpenHelperDelegate
import unnamed.SelectedFolderDao
import unnamed.SelectedFolderDao_Impl
import unnamed.SelectedFolderOpenHelperDelegate
import kotlin.reflect.KClass

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
public class SelectedFolderDatabase_Impl : SelectedFolderDatabase() {
  /**
   * Created on first use and then reused, so every selectedFolderDao() call returns the same
   * instance.
   */
  private val daoProvider: Lazy<SelectedFolderDao> = lazy {
    SelectedFolderDao_Impl(this)
  }


  /**
   * Watches only the "selected_folder" table for change notifications.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this, mutableMapOf(), mutableMapOf(), "selected_folder")

  protected override fun createOpenDelegate(): OpenHelperDelegate = SelectedFolderOpenHelperDelegate(this)

  /**
   * No automatic migrations are declared, so the supplied specs are ignored and an empty list is
   * returned.
   */
  protected override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  protected override fun createAutoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun getRequiredTypeConverters(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // The DAO needs no type converters.
    _typeConvertersMap.put(SelectedFolderDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun selectedFolderDao(): SelectedFolderDao = daoProvider.value
}
