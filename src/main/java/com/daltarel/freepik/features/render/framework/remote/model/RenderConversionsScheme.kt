/*
 * Holds the optional conversions of a render, which here is only an SVG string.
 */
package com.daltarel.freepik.features.render.framework.remote.model

data class RenderConversionsScheme(
    val svg: String? = null,
)
