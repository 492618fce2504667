/*
 * Holds an optional list of reference strings, null when absent.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class ReferencesResponseScheme(
    val reference: List<String>? = null,
)
