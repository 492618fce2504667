/*
 * Maps the remote creation style to the domain CreationStyle, turning each null text field into an
 * empty string.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import creations.CreationStyle

data class CreationStyleScheme(
    val color: String?,
    val style: String,
    val framing: String?,
    val lighting: String?,
) {

    fun toDomain(): CreationStyle =
        CreationStyle(
            color = color.orEmpty(),
            style = style.orEmpty(),
            framing = framing.orEmpty(),
            lighting = lighting.orEmpty(),
        )

}
