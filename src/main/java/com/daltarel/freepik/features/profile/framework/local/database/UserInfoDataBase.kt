package com.daltarel.freepik.features.profile.framework.local.database

import unnamed.UserInfoDao
import unnamed.ebc
import unnamed.gua
import unnamed.v98

/**
 * Schema upgrades are kept here as migration objects; MIGRATION_5_6 is the step from version 5 to
 * 6.
 */
abstract class UserInfoDataBase : gua() {

    abstract fun userInfoDao(): UserInfoDao

    companion object {
        @JvmField
        val MIGRATION_5_6 = Migration5To6()
    }

    // Schema 5 -> 6: adds the isSharedPool column to the users table.
    class Migration5To6 : v98(5, 6) {
        override fun b(database: ebc) {
            // The column has no default and no NOT NULL, so rows from before the upgrade hold NULL
            // in isSharedPool.
            database.F("ALTER TABLE users ADD COLUMN isSharedPool INTEGER")
        }
    }
}
