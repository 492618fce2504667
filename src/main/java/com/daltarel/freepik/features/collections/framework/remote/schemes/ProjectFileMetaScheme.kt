/*
 * Maps a project file's metadata JSON object onto a Moshi data class whose fields are all nullable
 * and default to null, so absent keys leave fields null. The companion exposes a
 * JsonAdapter.Factory that claims only this exact type and wraps, in a ProjectFileMetaAdapter, the
 * adapter Moshi would otherwise use. The wrapping happens only once that factory is added to the
 * Moshi builder.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

data class ProjectFileMetaScheme(
    @Json(name = "mode") val mode: String? = null,
    @Json(name = "seed") val seed: Int? = null,
    @Json(name = "tags") val tags: List<String>? = null,
    @Json(name = "index") val index: Int? = null,
    @Json(name = "width") val width: Int? = null,
    @Json(name = "family") val family: String? = null,
    @Json(name = "height") val height: Int? = null,
    @Json(name = "prompt") val prompt: String? = null,
    @Json(name = "public") val `public`: Boolean? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "visible") val visible: Boolean? = null,
    @Json(name = "modifiers") val modifiers: List<Any>? = null,
    @Json(name = "experiment") val experiment: String? = null,
    @Json(name = "aspectRatio") val aspectRatio: String? = null,
    @Json(name = "averageTime") val averageTime: Int? = null,
    @Json(name = "creation_id") val creationId: Long? = null,
    @Json(name = "elapsedTime") val elapsedTime: Int? = null,
    @Json(name = "duration") val seconds: Float? = null,
    @Json(name = "inputPrompt") val inputPrompt: String? = null,
    @Json(name = "negativePrompt") val negativePrompt: String? = null,
    @Json(name = "variationPrompt") val variationPrompt: String? = null,
    @Json(name = "cameraMotion") val cameraMotion: String? = null,
    @Json(name = "fps") val fps: Int? = null,
) {
    companion object {
        private val factoryInstance = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // Any other type makes Moshi try the next factory, including
                // List<ProjectFileMetaScheme>, since a parameterized type never equals this class.
                if (type != ProjectFileMetaScheme::class.java) return null
                // nextAdapter skips this factory, so the wrapper gets the standard adapter instead
                // of recursing back here.
                val defaultAdapter = moshi.nextAdapter<ProjectFileMetaScheme>(this, type, annotations)
                return ProjectFileMetaAdapter(defaultAdapter)
            }
        }

        val ADAPTER_FACTORY: JsonAdapter.Factory = factoryInstance
    }
}
