package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import unnamed.JsonFieldName

/**
 * Every field is nullable and defaults to null, so a missing key leaves its property null and does
 * not fail the decode. The JSON key "duration" fills the property seconds.
 */
data class ProjectFileMetaScheme(
    @JsonFieldName(name = "mode") val mode: String? = null,
    @JsonFieldName(name = "seed") val seed: Int? = null,
    @JsonFieldName(name = "tags") val tags: List<String>? = null,
    @JsonFieldName(name = "index") val index: Int? = null,
    @JsonFieldName(name = "width") val width: Int? = null,
    @JsonFieldName(name = "family") val family: String? = null,
    @JsonFieldName(name = "height") val height: Int? = null,
    @JsonFieldName(name = "prompt") val prompt: String? = null,
    @JsonFieldName(name = "public") val `public`: Boolean? = null,
    @JsonFieldName(name = "status") val status: String? = null,
    @JsonFieldName(name = "visible") val visible: Boolean? = null,
    @JsonFieldName(name = "modifiers") val modifiers: List<Any>? = null,
    @JsonFieldName(name = "experiment") val experiment: String? = null,
    @JsonFieldName(name = "aspectRatio") val aspectRatio: String? = null,
    @JsonFieldName(name = "averageTime") val averageTime: Int? = null,
    @JsonFieldName(name = "creation_id") val creationId: Long? = null,
    @JsonFieldName(name = "elapsedTime") val elapsedTime: Int? = null,
    @JsonFieldName(name = "duration") val seconds: Float? = null,
    @JsonFieldName(name = "inputPrompt") val inputPrompt: String? = null,
    @JsonFieldName(name = "negativePrompt") val negativePrompt: String? = null,
    @JsonFieldName(name = "variationPrompt") val variationPrompt: String? = null,
    @JsonFieldName(name = "cameraMotion") val cameraMotion: String? = null,
    @JsonFieldName(name = "fps") val fps: Int? = null,
) {
    companion object {
        private val factoryInstance = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // Returning null makes Moshi try the next factory for every other type.
                if (type != ProjectFileMetaScheme::class.java) return null
                // nextAdapter skips this factory. Asking moshi for the adapter here would resolve
                // back to this factory and recurse.
                val defaultAdapter = moshi.nextAdapter<ProjectFileMetaScheme>(this, type, annotations)
                return ProjectFileMetaAdapter(defaultAdapter)
            }
        }

        val ADAPTER_FACTORY: JsonAdapter.Factory = factoryInstance
    }
}
