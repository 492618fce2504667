/*
 * Required integer width and height giving the output size of a patch.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class PatchOutputSizeScheme(
    val width: Int,
    val height: Int,
)
