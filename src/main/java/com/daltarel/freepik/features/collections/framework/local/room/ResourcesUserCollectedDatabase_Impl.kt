package com.daltarel.freepik.features.collections.framework.local.room

import kotlin.reflect.KClass
import unnamed.InvalidationTracker
import unnamed.SynchronizedLazy
import unnamed.TaskDispatcher5
import unnamed.UserResourceDao
import unnamed.UserResourcesCollectedOpenHelperDelegate
import unnamed.AutoMigrationSpec
import unnamed.Migration
import unnamed.OpenHelperDelegate

@Suppress(names = ["ClassName", "KotlinRedundantDiagnosticSuppress"])
internal class ResourcesUserCollectedDatabase_Impl : ResourcesUserCollectedDatabase() {
  /**
   * Built on the first userResourcesCollectedDao call, and the same instance is returned
   * afterwards.
   */
  private val _userResourcesCollectedDao: Lazy<UserResourceDao> = SynchronizedLazy(initializer =
      TaskDispatcher5(this, 27))

  /**
   * A fresh delegate is made on every call.
   */
  protected override fun openHelper(): OpenHelperDelegate {
    val _openHelperDelegate: OpenHelperDelegate = UserResourcesCollectedOpenHelperDelegate(this)
    return _openHelperDelegate
  }

  /**
   * Watches a single table, so only changes there notify observers.
   */
  public override fun invalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "user_resources_collected_table")

  public override fun autoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun autoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * The DAO requires no type converters.
   */
  public override fun requiredTypeConverters(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
    put(UserResourceDao::class, emptyList())
  }

  public override fun userResourcesCollectedDao(): UserResourceDao = _userResourcesCollectedDao.value
}
