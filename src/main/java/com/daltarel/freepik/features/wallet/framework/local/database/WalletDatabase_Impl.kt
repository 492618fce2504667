package com.daltarel.freepik.features.wallet.framework.local.database

import kotlin.reflect.KClass
import unnamed.DaoInitializer
import unnamed.StepProcessor
import unnamed.WalletDatabaseMigration
import unnamed.i6a
import unnamed.zu6

public class WalletDatabase_Impl : WalletDatabase() {
    /**
     * The DAO is created on the first walletDao() call and reused for this database instance.
     */
    @JvmField
    val _walletDao: Lazy<*> = lazy(DaoInitializer(this, 13.toByte()))

    override fun c(map: LinkedHashMap<*, *>): List<Any> {
        return ArrayList()
    }

    override fun d(): zu6 {
        val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val _viewTables: LinkedHashMap<String, MutableSet<String>> = LinkedHashMap()
        // No shadow tables or views are registered alongside "wallet".
        return zu6(this, _shadowTablesMap, _viewTables, "wallet")
    }

    override fun e(): i6a {
        return WalletDatabaseMigration(this)
    }

    override fun h(): Set<KClass<Any>> {
        return LinkedHashSet()
    }

    override fun i(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // The DAO type is listed with no type converters.
        _typeConvertersMap.put(StepProcessor::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * The cast relies on the initializer producing a StepProcessor.
     */
    override fun walletDao(): StepProcessor = _walletDao.value as StepProcessor
}
