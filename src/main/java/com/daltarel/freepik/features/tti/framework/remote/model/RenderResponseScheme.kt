/*
 * Describes a render result; every field may be null, and creditsLeft maps from the JSON name
 * credits_left.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import androidx.annotation.Keep
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import com.squareup.moshi.Json

@Keep
internal data class RenderResponseScheme(
    val uuid: String?,
    val image: String?,
    val nsfw: Boolean?,
    val time: Double?,
    @Json(
        name = "credits_left"
    )
    val creditsLeft: Int?,
    val creation: CreationScheme? = null
)
