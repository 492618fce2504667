package com.daltarel.freepik.features.resources.framework.local

import G1.n_2
import likes.UserLikedDao

abstract class ResourcesUserLikedDatabase : n_2() {
    /**
     * The only DAO this database declares; all liked-item access goes through it.
     */
    abstract fun userLikedDao(): UserLikedDao
}
