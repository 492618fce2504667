/*
 * Error detail holding a list of strings under the image key.
 */
package com.daltarel.freepik.data.remote.schemes.searcher

data class ErrorScheme(
    val image: List<String>
)
