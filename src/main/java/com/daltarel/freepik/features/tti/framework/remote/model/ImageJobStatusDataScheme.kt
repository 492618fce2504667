package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.eqa

/**
 * Image, path and creation may be null; isNsfw and renderTime always hold a value.
 */
data class ImageJobStatusDataScheme(
    @eqa("image")      val image: String?,
    @eqa("path")       val path: String?,
    @eqa("isNsfw")     val isNsfw: Boolean,
    @eqa("renderTime") val renderTime: Double,
    @eqa("creation")   val creation: ImageJobCreationScheme?
)
