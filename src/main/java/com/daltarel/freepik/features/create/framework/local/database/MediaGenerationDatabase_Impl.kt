package com.daltarel.freepik.features.create.framework.local.database

import unnamed.MediaGenerationDao
import unnamed.MediaGenerationDao_Impl
import unnamed.MediaGenerationOpenCallback
import unnamed.i6a
import unnamed.zu6
import kotlin.reflect.KClass

@Suppress("ClassName")
internal class MediaGenerationDatabase_Impl : MediaGenerationDatabase() {
    /**
     * The DAO is built on the first getGenerationDao call. Kotlin's default synchronized lazy
     * hands every caller that same instance.
     */
    private val lazyDao: Lazy<MediaGenerationDao> = lazy { MediaGenerationDao_Impl(this) }

    override fun e(): i6a =
        MediaGenerationOpenCallback(this)

    override fun d(): zu6 =
        zu6(this, mutableMapOf(), mutableMapOf(), "media_generation_jobs_table")

    override fun i(): LinkedHashMap<KClass<*>, List<KClass<*>>> =
        linkedMapOf<KClass<*>, List<KClass<*>>>(MediaGenerationDao::class to emptyList())

    override fun h(): MutableSet<KClass<Any>> = mutableSetOf()

    override fun c(autoMigrationSpecs: LinkedHashMap<*, *>): MutableList<Any> =
        mutableListOf()

    override fun getGenerationDao(): MediaGenerationDao = lazyDao.value
}
