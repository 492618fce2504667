package com.daltarel.freepik.data.remote.schemes.collect

import unnamed.CollectResponse
import fk.j_2

/**
 * Defaults to false, so a value built without the field reports no success.
 */
data class CollectResponseScheme(
    @j_2(name = "success") val success: Boolean = false

) {

    fun asDomainModel(): CollectResponse =
        CollectResponse(
            success = success
        )
}
