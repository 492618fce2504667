/*
 * Serializes a relight render request into the JSON body for the remote API and rejects decoding.
 * toJson writes a fixed tool and mode, a 1024 by 1024 size and an auto aspect ratio alongside the
 * request's own values. It then writes a nested metadata object built by writeMetadata and a fixed
 * num_images of 1. writeExplicitNullable wraps the keys that must appear even when null, and
 * leaves the writer's own null setting in force for all other keys.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Hand-written Moshi adapter for [RenderRelightRequestScheme]. Write-only.
 */
internal class RenderRelightRequestAdapter : JsonAdapter<RenderRelightRequestScheme>() {

    override fun fromJson(reader: JsonReader): RenderRelightRequestScheme {
        throw UnsupportedOperationException("RenderRelightRequestScheme is write-only")
    }

    override fun toJson(writer: JsonWriter, value: RenderRelightRequestScheme?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("tool").value("relight")
        writer.name("mode").value("relight")
        writer.name("prompt").value(value.prompt)
        writer.name("width").value(1024L)
        writer.name("height").value(1024L)
        writer.name("seed").value(value.seed.toLong())
        writer.name("family").value(value.family)
        writer.name("aspect_ratio").value("auto")
        writer.name("seed_image").value(value.sourceRef)
        // force_credits is emitted as an explicit null instead of being dropped when the request
        // has no value.
        writer.writeExplicitNullable("force_credits") { value(value.forceCredits) }
        writer.name("resolution").value(value.resolution)
        // The light-transfer image is sent at top level only in "light-transfer" mode. The
        // metadata copy below is written whenever the reference is non-null, whatever the mode.
        if (value.relightMode == "light-transfer") {
            value.lightTransferRef?.let { writer.name("light_transfer_image").value(it) }
        }
        writer.name("metadata")
        writeMetadata(writer, value.metadata)
        writer.name("num_images").value(1L)
        writer.endObject()
    }

    private fun writeMetadata(writer: JsonWriter, value: RelightMetadataScheme) {
        writer.beginObject()
        writer.name("seed").value(value.seed.toLong())
        writer.name("index").value(value.index.toLong())
        writer.name("prompt").value(value.prompt)
        writer.name("width").value(1024L)
        writer.name("height").value(1024L)
        writer.name("negativePrompt").value("")
        writer.name("inputPrompt").value("Relight")
        // variationPrompt is always present, with a JSON null value.
        writer.writeExplicitNullable("variationPrompt") { nullValue() }
        writer.name("modifiers")
        writer.beginArray()
        writer.endArray()
        writer.name("aspectRatio").value("auto")
        writer.name("mode").value("relight")
        writer.name("tags")
        writer.beginArray()
        writer.endArray()
        writer.name("experiment").value("relight")
        writer.name("isMockup").value(false)
        writer.name("unlimited").value(value.unlimited)
        // From here on, optional metadata keys are left out entirely when null instead of being
        // written as null.
        value.previous?.let { writer.name("previous").value(it.toLong()) }
        value.previousCreationSqid?.let { writer.name("previous_creation_sqid").value(it) }
        writer.name("workflow_step").value(value.workflowStep)
        writer.name("relightMode").value(value.relightMode)
        writer.name("resolution").value(value.resolution)
        value.lightsCount?.let { writer.name("lights_count").value(it.toInt().toLong()) }
        value.lightTransferRef?.let { writer.name("light_transfer_image").value(it) }
        writer.endObject()
    }

    /** Writes [name] and the block's value with null serialization forced on, so a null is emitted explicitly. */
    private inline fun JsonWriter.writeExplicitNullable(
        name: String,
        block: JsonWriter.() -> Unit,
    ) {
        // Restoring the saved flag after the block runs stops the forced setting from spreading to
        // later keys written by the same writer.
        val prev = serializeNulls
        serializeNulls = true
        name(name)
        block()
        serializeNulls = prev
    }
}
