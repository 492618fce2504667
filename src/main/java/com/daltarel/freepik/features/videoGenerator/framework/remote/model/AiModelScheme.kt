/*
 * Data holder for one AI video model's entry; only disabled and maxPromptLength have defaults,
 * false and null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class AiModelScheme(
    val disabled: Boolean? = false,
    val name: String,
    val description: String,
    val duration: List<Int>,
    val api: String,
    val model: String?,
    val mode: List<String>?,
    val expectedTime: Int,
    val aspectRatio: List<String>,
    val cameraMotion: List<String>,
    val keyframes: KeyframesScheme,
    val maxPromptLength: Int? = null,
)
