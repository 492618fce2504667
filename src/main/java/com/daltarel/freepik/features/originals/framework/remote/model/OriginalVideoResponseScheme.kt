/*
 * Wraps one video under the JSON "data" key and unwraps it to the domain model.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json
import unnamed.OriginalVideo

data class OriginalVideoResponseScheme(
    @Json(name = "data") val data: OriginalVideoScheme? = null,
) {
    fun toDomain(): OriginalVideo? = data?.let { toDomain(it) }
}
