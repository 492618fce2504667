/*
 * Holds a tag's slug and name as two required strings.
 */
package com.daltarel.freepik.data.remote.schemes.common

data class TagScheme(
    val slug: String,
    val name: String
)
