/*
 * Holds the fields for a music generation request, where only prompt and mode are required. The
 * companion factory binds this exact type to MusicGenerateRequestAdapter once it is added to a
 * Moshi builder.
 */
package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

data class MusicGenerateRequestScheme(
    val prompt: String,
    val mode: String,
    val duration: Int? = null,
    val instrumental: Boolean? = null,
    val outputFormat: String? = null,
    val imageUrls: List<String>? = null,
) {
    companion object {
        val ADAPTER_FACTORY = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // The check is an exact class match, and returning null lets Moshi fall through to
                // its other factories for every other type.
                return if (type == MusicGenerateRequestScheme::class.java) MusicGenerateRequestAdapter() else null
            }
        }
    }
}
