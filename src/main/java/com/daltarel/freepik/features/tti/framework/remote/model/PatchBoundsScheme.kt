/*
 * Integer rectangle for a patch, given by an x, y origin plus width and height.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class PatchBoundsScheme(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
