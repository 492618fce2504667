/*
 * Describes one available format entry, holding only its size.
 */
package com.daltarel.freepik.data.remote.freepik.resources

internal data class AvailableFormatItemScheme(
    val size: Int
)
