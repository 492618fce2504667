package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Aspect ratio for a request, as a ratio string and/or width and height.
 */
data class AspectRatioRequestScheme(
    val ratio: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
