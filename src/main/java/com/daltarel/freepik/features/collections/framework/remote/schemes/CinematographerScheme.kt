/*
 * Holds optional camera and look settings plus video references. Every field defaults to null, so
 * any subset can be set.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class CinematographerScheme(
    val camera: String? = null,

    val lensBrand: String? = null,

    val focalLength: String? = null,

    val aperture: String? = null,

    val shotType: String? = null,

    val filmStock: String? = null,

    val movieLook: String? = null,

    val lighting: String? = null,

    val references: List<VideoReferenceScheme>? = null
)
