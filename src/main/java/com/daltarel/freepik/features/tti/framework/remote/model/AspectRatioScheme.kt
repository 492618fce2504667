/*
 * Aspect ratio option; every field is nullable, and isDefault defaults to false.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class AspectRatioScheme(
    val id: Int? = null,
    val name: String? = null,
    val ratio: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val isDefault: Boolean? = false,
)
