package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Body of a voiceover generation. voices holds both voice ids of a dialog and is null for a
 * single voice; nulls are written out, so absent options reach the server as null.
 */
data class VoiceGenerateRequestScheme(
    val prompt: String,
    val format: String?,
    val style: String?,
    val voice: VoiceObjectScheme,
    val voiceId: Int,
    val speed: Float?,
    val pitch: Float?,
    val volume: Float?,
    val emotion: String?,
    val stability: Float?,
    val seed: Int?,
    val voices: List<Int>?,
    val callbackUrl: String?,
) {
    companion object {
        /** Serializes this class with nulls kept; null for any other type. */
        val ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
                if (type == VoiceGenerateRequestScheme::class.java) {
                    moshi.nextAdapter<VoiceGenerateRequestScheme>(this, type, annotations).serializeNulls()
                } else {
                    null
                }
        }
    }
}
