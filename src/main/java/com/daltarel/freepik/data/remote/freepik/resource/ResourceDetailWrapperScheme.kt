/*
 * Wraps one resource detail under the JSON key "data"; it defaults to null, so empty holds
 * nothing.
 */
package com.daltarel.freepik.data.remote.freepik.resource

import com.squareup.moshi.Json

data class ResourceDetailWrapperScheme(
    @Json(name = "data")
    val data: ResourceDetailScheme? = null,
) {
    companion object {
        // Empty instance
        val empty = ResourceDetailWrapperScheme()
    }
}
