/*
 * Moshi model wrapping a resource detail read from the "data" field.
 */
package com.daltarel.freepik.data.remote.schemes.resource

import com.squareup.moshi.Json

data class ResourceDetailWrapperScheme(
    @Json(name = "data") val data: ResourceDetailScheme? = null
) {
    companion object {
        /**
         * Shared instance whose data is null.
         */
        val empty: ResourceDetailWrapperScheme = ResourceDetailWrapperScheme()
    }
}
