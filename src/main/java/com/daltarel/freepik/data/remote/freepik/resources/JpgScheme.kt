/*
 * Groups a JPG format total with its list of available format items.
 */
package com.daltarel.freepik.data.remote.freepik.resources

internal data class JpgScheme(
    val total: Int,
    val items: List<AvailableFormatItemScheme>
)
