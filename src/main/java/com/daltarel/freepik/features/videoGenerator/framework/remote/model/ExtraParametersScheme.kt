/*
 * Optional generation extras; isEmpty is true only when style and promptMode are both null or
 * empty.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class ExtraParametersScheme(
    val style: String? = null,
    val promptMode: String? = null
) {
    val isEmpty: Boolean get() = style.isNullOrEmpty() && promptMode.isNullOrEmpty()
}
