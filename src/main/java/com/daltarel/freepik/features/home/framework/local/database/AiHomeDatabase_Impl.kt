package com.daltarel.freepik.features.home.framework.local.database

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass
import unnamed.AiHomeDaoInterface
import unnamed.AiHomeDaoInterface_Impl
import unnamed.AiHomeOpenDelegate
import unnamed.i6a
import unnamed.zu6

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class AiHomeDatabase_Impl : AiHomeDatabase() {
    /**
     * Built on first use and reused afterwards. The default lazy is synchronized, so concurrent
     * first calls still create one instance.
     */
    private val daoHolder: Lazy<AiHomeDaoInterface> = lazy { AiHomeDaoInterface_Impl(this) }

    /**
     * Unlike the filters database, this one lists two names: "ai_home" and "use_cases_header".
     */
    override fun d(): zu6 = zu6(this,
        LinkedHashMap<String, Set<String>>(),
        LinkedHashMap<String, Set<String>>(),
        "ai_home",
        "use_cases_header")

    override fun e(): i6a = AiHomeOpenDelegate(this)

    override fun h(): Set<KClass<Any>> =
        LinkedHashSet<KClass<Any>>()

    override fun i(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _map.put(AiHomeDaoInterface::class, emptyList<KClass<*>>())
        return _map
    }

    override fun c(map: LinkedHashMap<*, *>): List<Any> = ArrayList<Any>()

    override fun aiHomeDao(): AiHomeDaoInterface = daoHolder.value
}
