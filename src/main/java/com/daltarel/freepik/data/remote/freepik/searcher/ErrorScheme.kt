/*
 * Error body shape that lists messages under the "image" key.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

data class ErrorScheme(
    val image: List<String>,
)
