/*
 * Reads one video download option from JSON, where "bit_rate" fills bitRate, and turns it into a
 * domain VideoOption. Every scheme field is copied across unchanged.
 */
package com.daltarel.freepik.data.remote.freepik.video

import com.squareup.moshi.Json
import unnamed.VideoOption

//
// Data scheme
//
data class OptionScheme
(
    val id: Int,
    val active: Boolean,
    val width: Int,
    val height: Int,
    val quality: String,
    val container: String,
    val size: Float,
    val codec: String,

    @Json(name = "bit_rate")
    val bitRate: Double
)
{
    //
    // Functions
    //
    fun asDomainModel(
        isPremium: Boolean
    ): VideoOption {
        // isPremium is the only value not taken from this scheme, so the caller decides it.
        return VideoOption(
            id = id,
            active = active,
            width = width,
            height = height,
            quality = quality,
            container = container,
            size = size,
            codec = codec,
            bitRate = bitRate,
            isPremium = isPremium
        )
    }
}
