/*
 * Pairs a tag's slug with its name, keyed by property names.
 */
package com.daltarel.freepik.data.remote.freepik.common

data class TagScheme(
    val slug: String,
    val name: String,
)
