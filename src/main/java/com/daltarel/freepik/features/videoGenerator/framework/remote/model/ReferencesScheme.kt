/*
 * Reference-image settings, where flags default to false and limits to zero, while images and the
 * max counts default to null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class ReferencesScheme(
    val allowed: Boolean? = false,
    val required: Boolean? = false,
    val limit: Int? = 0,
    val limitWithVideo: Int? = 0,
    val allowVideo: Boolean? = false,
    val images: List<ImageReferenceScheme>? = null,
    val maxNumber: Int? = null,
    val maxNumberWithVideo: Int? = null,
)
