package com.daltarel.freepik.features.ai.framework.local.database

import G1.n_2
import dao.BgRemoverDao

/**
 * Declares the single DAO this database exposes. A concrete subclass supplies it.
 */
abstract class BgRemoverDataBase : n_2() {
    abstract val bgRemoverDao: BgRemoverDao
}
