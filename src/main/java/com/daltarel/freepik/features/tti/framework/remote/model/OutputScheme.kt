/*
 * Pairs an output style with its description, both as required non-null strings.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class OutputScheme(
    val style: String,
    val description: String
)
