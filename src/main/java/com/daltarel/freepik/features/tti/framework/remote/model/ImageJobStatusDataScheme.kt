/*
 * Carries the data block of a polled image job, and Moshi reads each property from the JSON key of
 * the same name.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * Only image, path and creation accept null.
 */
data class ImageJobStatusDataScheme(
    @Json(name = "image")      val image: String?,
    @Json(name = "path")       val path: String?,
    @Json(name = "isNsfw")     val isNsfw: Boolean,
    @Json(name = "renderTime") val renderTime: Double,
    @Json(name = "creation")   val creation: ImageJobCreationScheme?
)
