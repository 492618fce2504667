/*
 * Reads the "attached" integer list from JSON and passes it, possibly null, into CollectedDomain.
 */
package com.daltarel.freepik.data.remote.schemes.collect

import collect.CollectedDomain
import com.squareup.moshi.Json

data class CollectedScheme(
    @Json(name = "attached") val resources: List<Int>? = null

) {

    fun asDomainModel(): CollectedDomain =
        CollectedDomain(
            resources = resources
        )
}
