/*
 * Holds one video option as parsed from JSON and copies each field into a VideoOptionModel, adding
 * a pro flag.
 */
package com.daltarel.freepik.data.remote.schemes.video

import androidx.annotation.Keep

import com.squareup.moshi.Json

import od.VideoOptionModel

@Keep
data class OptionScheme(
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
){
    /**
     * The JSON has no pro flag, so the caller must supply isPro for every option it maps.
     */
    fun asDomainModel(isPro:Boolean) = VideoOptionModel(
        id = id,
        active = active,
        width = width,
        height = height,
        quality = quality,
        container = container,
        size = size,
        codec = codec,
        bitRate = bitRate,
        isPro = isPro
    )
}
