/*
 * Holds the fields of a change-camera render request. A Moshi factory sends this exact class to
 * its hand-written, write-only adapter, and the field values flow unchanged into that adapter's
 * JSON output.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

data class RenderChangeCameraRequestScheme(
    val prompt: String?,
    val family: String,
    val width: Int,
    val height: Int,
    val seed: Int,
    val aspectRatio: String,
    val forceCredits: Boolean?,
    val cameraRotate: Int,
    val cameraVertical: Int,
    val cameraCloseup: Int,
    val detectionMode: String,
    val sourceRef: String,
    val metadata: ChangeCameraMetadataScheme,
) {
    companion object {
        internal const val TOOL_CHANGE_CAMERA = "change-camera"
        /**
         * The adapter compares detectionMode against this value to choose image_references over
         * seed_image.
         */
        internal const val MODE_OBJECT = "object"

        val ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                set: Set<Annotation>,
                moshi: Moshi,
            ): JsonAdapter<*>? {
                // Only an exact class match gets the adapter. When null is returned, Moshi tries
                // its other factories, so every other type is unaffected.
                if (type == RenderChangeCameraRequestScheme::class.java) {
                    return RenderChangeCameraRequestAdapter()
                }
                return null
            }
        }
    }
}
