package com.daltarel.freepik.data.remote.schemes.collect

import collect.CollectedDomain
import fk.j_2

/**
 * The JSON key "attached" fills resources, and a null list passes through unchanged.
 */
data class CollectedScheme(
    @j_2(name = "attached") val resources: List<Int>? = null

) {

    fun asDomainModel(): CollectedDomain =
        CollectedDomain(
            resources = resources
        )
}
