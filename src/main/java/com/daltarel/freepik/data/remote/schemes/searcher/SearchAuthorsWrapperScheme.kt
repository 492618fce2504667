package com.daltarel.freepik.data.remote.schemes.searcher

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme

import fk.j_2

/**
 * Defaults to null, so a missing list stays distinct from an empty one.
 */
data class SearchAuthorsWrapperScheme(
    @j_2(name = "data") val authors: List<AuthorScheme>? = null
)
