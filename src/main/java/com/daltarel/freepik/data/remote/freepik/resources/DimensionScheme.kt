/*
 * Pairs an integer width and height, neither of which may be null.
 */
package com.daltarel.freepik.data.remote.freepik.resources

data class DimensionScheme(
	val width: Int,
	val height: Int
)
