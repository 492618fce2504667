/*
 * Search error body whose errors field holds an ErrorScheme.
 */
package com.daltarel.freepik.data.remote.schemes.searcher

data class SearchErrorScheme(
    val errors: ErrorScheme
)
