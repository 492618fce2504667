/*
 * Turns the parsed creator response into a CreatorDetail, and a missing or null creator yields a
 * fixed default object instead of null.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json
import unnamed.CreatorDetail

data class CreatorInfoResponseScheme(
    @Json(name = "creator")
    val creator: CreatorDetailScheme?
) {
    fun toDomain(): CreatorDetail {
        return creator?.toDomain() ?: CreatorDetail(0, 0, "", "", false, false, 0, 0, false, "", "", null, null)
    }
}
