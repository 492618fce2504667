package com.daltarel.freepik.features.profile.framework.local.database

import kotlin.reflect.KClass
import unnamed.UserInfoDao
import unnamed.UserInfoDao_Impl
import unnamed.UserInfoDataBaseOpenDelegate
import unnamed.bf7
import unnamed.nua
import unnamed.v98
import unnamed.x87

class UserInfoDataBase_Impl : UserInfoDataBase() {
    /**
     * The DAO is built once, on first access, and every later call reuses that same instance.
     */
    val userInfoDaoHolder: Lazy<UserInfoDao> = lazy { UserInfoDao_Impl(this) }

    /**
     * Always returns a new empty list, so none of the migrations come from here.
     */
    override fun c(autoMigrationSpecs: LinkedHashMap<bf7<Any>, Any>): List<v98> = ArrayList()

    override fun d(): x87 {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // "users" is the only table passed, with no shadow tables and no view tables.
        return x87(
            this,
            _shadowTablesMap,
            _viewTables,
            "users"
        )
    }

    override fun e(): nua {
        return UserInfoDataBaseOpenDelegate(this)
    }

    override fun h(): Set<bf7<Any>> {
        val _autoMigrationSpecsSet = mutableSetOf<bf7<Any>>()
        return _autoMigrationSpecsSet
    }

    override fun i(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = linkedMapOf<KClass<*>, List<KClass<*>>>()
        // UserInfoDao is registered with an empty converter list.
        _typeConvertersMap.put(UserInfoDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun userInfoDao(): UserInfoDao = userInfoDaoHolder.value
}
