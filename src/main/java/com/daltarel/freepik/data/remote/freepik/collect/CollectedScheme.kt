/*
 * Reads resource ids from the "attached" JSON key, left null when absent.
 */
package com.daltarel.freepik.data.remote.freepik.collect

import com.squareup.moshi.Json

data class CollectedScheme(
    @Json(name = "attached") val resources: List<Int>? = null,
)
