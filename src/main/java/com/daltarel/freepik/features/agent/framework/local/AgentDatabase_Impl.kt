package com.daltarel.freepik.features.agent.framework.local

import kotlin.reflect.KClass
import unnamed.AgentDao
import unnamed.AgentDao_Impl
import unnamed.OpenHelperImpl
import unnamed.nua
import unnamed.x87

@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
class AgentDatabase_Impl : AgentDatabase() {
  @JvmField
  val daoHolder: Lazy<AgentDao> = lazy {
    AgentDao_Impl(this)
  }

  override fun e(): nua = OpenHelperImpl(this)

  override fun d(): x87 {
    val sourceTables = mutableMapOf<String, MutableSet<String>>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // agent_sessions is the only table listed, and both table maps start empty.
    return x87(this, sourceTables, viewTables, "agent_sessions")
  }

  override fun c(autoMigrationsMap: LinkedHashMap<KClass<*>, Any?>): MutableList<Any?> = mutableListOf()

  override fun h(): MutableSet<KClass<out Any>> = mutableSetOf<KClass<out Any>>()

  override fun i(): LinkedHashMap<KClass<*>, List<KClass<*>>> = linkedMapOf(
    AgentDao::class to emptyList(),
  )

  public override fun agentDao(): AgentDao = daoHolder.value

}
