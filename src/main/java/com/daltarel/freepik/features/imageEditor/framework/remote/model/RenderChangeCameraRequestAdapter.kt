/*
 * Turns a change-camera render request into a single JSON object for the remote API, and refuses
 * to parse one back. toJson writes fixed tool and mode strings and the request's own fields,
 * places the source image according to the detection mode, then hands the nested metadata object
 * to writeMetadata. serializeNulls is switched on only around force_credits and is then restored.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Hand-written Moshi adapter that serializes [RenderChangeCameraRequestScheme]
 * to the JSON format of the change-camera render request. Write-only.
 */
internal class RenderChangeCameraRequestAdapter : JsonAdapter<RenderChangeCameraRequestScheme>() {

    /**
     * Decoding this type through Moshi always throws, so this adapter can only produce request
     * bodies.
     */
    override fun fromJson(reader: JsonReader): RenderChangeCameraRequestScheme {
        throw UnsupportedOperationException("RenderChangeCameraRequestScheme is write-only")
    }

    override fun toJson(writer: JsonWriter, value: RenderChangeCameraRequestScheme?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("tool").value("change-camera")
        writer.name("mode").value("change-camera")
        // A null prompt is sent as an empty string, so the prompt key is always present.
        writer.name("prompt").value(value.prompt ?: "")
        writer.name("family").value(value.family)
        writer.name("width").value(value.width.toLong())
        writer.name("height").value(value.height.toLong())
        writer.name("seed").value(value.seed.toLong())
        writer.name("aspect_ratio").value(value.aspectRatio)
        // force_credits is written even when it is null
        val prev = writer.serializeNulls
        writer.serializeNulls = true
        writer.name("force_credits").value(value.forceCredits)
        writer.serializeNulls = prev
        writer.name("camera_rotate").value(value.cameraRotate.toLong())
        writer.name("camera_vertical").value(value.cameraVertical.toLong())
        writer.name("camera_closeup").value(value.cameraCloseup.toLong())
        // With detectionMode "object" the source goes into a one-element image_references list,
        // for example [{"image": sourceRef, "type": "reference", "category": "image", "label":
        // "img1"}]. Any other mode sends it as a top-level seed_image, and the request never
        // carries both.
        if (value.detectionMode == RenderChangeCameraRequestScheme.MODE_OBJECT) {
            writer.name("image_references")
            writer.beginArray()
            writer.beginObject()
            writer.name("image").value(value.sourceRef)
            writer.name("type").value(TYPE_REFERENCE)
            writer.name("category").value(CATEGORY_IMAGE)
            writer.name("label").value(LABEL_IMG1)
            writer.endObject()
            writer.endArray()
        } else {
            writer.name("seed_image").value(value.sourceRef)
        }
        writer.name("metadata")
        writeMetadata(writer, value.metadata)
        writer.endObject()
    }

    private fun writeMetadata(writer: JsonWriter, value: ChangeCameraMetadataScheme) {
        writer.beginObject()
        writer.name("seed").value(value.seed.toLong())
        writer.name("index").value(value.index.toLong())
        writer.name("prompt").value(value.prompt ?: "")
        writer.name("width").value(value.width.toLong())
        writer.name("height").value(value.height.toLong())
        writer.name("negativePrompt").value("")
        writer.name("inputPrompt").value("Change camera angle")
        writer.name("modifiers")
        writer.beginArray()
        writer.endArray()
        // Unlike force_credits, these two keys are left out entirely when null, because let skips
        // both the name and the value.
        value.previous?.let { writer.name("previous").value(it.toLong()) }
        value.previousCreationSqid?.let { writer.name("previous_creation_sqid").value(it) }
        writer.name("aspectRatio").value(value.aspectRatio)
        writer.name("detectionMode").value(value.detectionMode)
        writer.name("tags")
        writer.beginArray()
        writer.endArray()
        writer.name("isMockup").value(false)
        writer.name("unlimited").value(value.unlimited)
        writer.name("workflow_step").value("change-camera-angle")
        // The camera values are written again here, so the top-level copy and the metadata copy
        // always match.
        writer.name("camera_rotate").value(value.cameraRotate.toLong())
        writer.name("camera_vertical").value(value.cameraVertical.toLong())
        writer.name("camera_closeup").value(value.cameraCloseup.toLong())
        writer.endObject()
    }

    private companion object {
        const val TYPE_REFERENCE = "reference"
        const val CATEGORY_IMAGE = "image"
        const val LABEL_IMG1 = "img1"
    }
}
