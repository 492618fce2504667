package com.daltarel.freepik.features.agent.framework.local

import unnamed.AgentDao
import unnamed.gua

abstract class AgentDatabase : gua() {
    /**
     * The generated subclass returns one lazily created DAO from this accessor.
     */
    abstract fun agentDao(): AgentDao
}
