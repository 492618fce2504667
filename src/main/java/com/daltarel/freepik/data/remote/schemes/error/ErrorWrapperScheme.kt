package com.daltarel.freepik.data.remote.schemes.error

import fk.j_2

/**
 * Holds an ErrorScheme alongside its env string; both non-nullable.
 */
data class ErrorWrapperScheme(
    @j_2(name = "env")
    val env: String,
    @j_2(name = "error")
    val errorScheme: ErrorScheme
)
