/*
 * One item of a format, whose id and size may each be null.
 */
package com.daltarel.freepik.data.remote.freepik.resources

data class FormatItemScheme(
	val id: Int?,
	val size: Int?,
)
