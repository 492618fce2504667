package com.daltarel.freepik.features.wallet.framework.local.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.WalletDao

/**
 * Base de datos Room de la wallet.
 */
abstract class WalletDatabase : RoomDatabase() {
    /**
     * The generated subclass builds this DAO lazily, on the first call.
     */
    abstract fun walletDao(): WalletDao

    companion object {
        /**
         * Schema 1 -> 2: version 2 adds disabledPermissionsToolsJson, the one nullable column, so
         * rows kept from version 1 read it as NULL.
         */
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE wallet ADD COLUMN disabledPermissionsToolsJson TEXT")
            }
        }
    }
}
