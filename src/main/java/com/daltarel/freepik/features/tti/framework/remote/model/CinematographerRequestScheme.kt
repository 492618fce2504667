package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Request scheme carrying the cinematographer settings.
 */
data class CinematographerRequestScheme(
    val camera: String? = null,
    val lensBrand: String? = null,
    val focalLength: String? = null,
    val aperture: String? = null,
    val shotType: String? = null,
    val filmStock: String? = null,
    val movieLook: String? = null,
    val lighting: String? = null,
)
