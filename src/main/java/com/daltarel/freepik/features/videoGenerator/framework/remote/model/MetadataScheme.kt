package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike MediaScheme, no parameter has a default, so code that builds this directly must pass
 * every value.
 */
@JsonClass(generateAdapter = true)
data class MetadataScheme(
    @param:Json(name = "api")
    val api: String?,
    @param:Json(name = "url")
    val url: String?,
    @param:Json(name = "name")
    val name: String?,
    @param:Json(name = "family")
    val family: String?,
    @param:Json(name = "prompt")
    val prompt: String?,
    @param:Json(name = "status")
    val status: String?,
    @param:Json(name = "userId")
    val userId: Int?,
    @param:Json(name = "seconds")
    val seconds: Int?,
    @param:Json(name = "position")
    val position: Int?,
    @param:Json(name = "keyframes")
    val keyframes: KeyframesScheme?,
    @param:Json(name = "aspectRatio")
    val aspectRatio: String?,
    @param:Json(name = "soundEffect")
    val soundEffect: String?,
    @param:Json(name = "cameraMotion")
    val cameraMotion: String?,
    @param:Json(name = "generationId")
    val generationId: String?,
    @param:Json(name = "mediaCollection")
    val mediaCollection: List<MediaScheme>?,
)
