/*
 * Top-level error body whose "errors" object is an ErrorScheme.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

data class SearchErrorScheme(
    val errors: ErrorScheme,
)
