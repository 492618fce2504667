/*
 * Holds the settings for an auto-mode request, with strings defaulting to empty and flags to
 * false. Its companion exposes a Moshi factory that has to be added to the Moshi builder for the
 * hand-written adapter to be used.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

data class ModeAutoConfigRequestBody(
    val durationConfig: String = "",
    val aspectRatio: String = "",
    val prompt: String = "",
    val withSoundEffects: Boolean = false,
    val audioUrl: String? = null,
    val references: List<String> = emptyList(),
    val startFrame: String = "",
    val endFrame: String = "",
    val multishot: Boolean = false,
    val sketch: String = "",
) {
    companion object {
        val ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi,
            ): JsonAdapter<*>? {
                // Only the exact class matches; any other type returns null, so Moshi tries its
                // next factory.
                return when (type) {
                    ModeAutoConfigRequestBody::class.java -> ModeAutoConfigRequestAdapter()
                    else -> null
                }
            }
        }
    }
}
