package com.daltarel.freepik.features.home.framework.local.database

import unnamed.AiHomeDaoInterface
import unnamed.b6a

abstract class AiHomeDatabase : b6a() {
    /**
     * Subclasses must supply the single DAO this database exposes.
     */
    abstract fun aiHomeDao(): AiHomeDaoInterface
}
