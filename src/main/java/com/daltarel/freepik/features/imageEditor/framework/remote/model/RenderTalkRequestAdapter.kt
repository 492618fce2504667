/*
 * A write-only Moshi adapter that turns a RenderTalkRequestScheme into one JSON object, and fails
 * if asked to read one. toJson writes the top-level keys in a fixed order. It hands each nested
 * array or object to a private helper, and each helper writes one complete value right after the
 * key that toJson has just named. Null optional fields leave their key out, except force_credits,
 * which is written as an explicit null. To do that, toJson switches the writer's serializeNulls
 * flag on briefly and then puts it back.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

/**
 * Serialises [RenderTalkRequestScheme] to its `tool: "talk"` request body.
 * JSON-write-only.
 */
class RenderTalkRequestAdapter : JsonAdapter<RenderTalkRequestScheme>() {

    /**
     * Always throws, so parsing this type through a Moshi instance that uses this adapter fails
     * rather than producing a value.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RenderTalkRequestScheme? =
        throw UnsupportedOperationException("RenderTalkRequestScheme is write-only")

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RenderTalkRequestScheme?) {
        // A null request is written as a bare JSON null instead of an object.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("tool").value(RenderTalkRequestScheme.TOOL_TALK)
        writer.name("mode").value(value.mode)
        writer.name("prompt").value(value.prompt)
        value.family?.let { writer.name("family").value(it) }
        // The Int sizes and the seed are widened to Long to match JsonWriter.value(Long).
        writer.name("width").value(value.width.toLong())
        writer.name("height").value(value.height.toLong())
        writer.name("seed").value(value.seed.toLong())
        writer.name("aspect_ratio").value(value.aspectRatio)
        // Bypass Moshi's null-skip so an explicit "force_credits": null
        // lands on the wire when the value is null.
        val originalSerializeNulls = writer.serializeNulls
        writer.serializeNulls = true
        writer.name("force_credits").value(value.forceCredits)
        // Restoring the caller's setting keeps null-skipping for the rest of this object, so
        // thinking_level and resolution stay omitted when null.
        writer.serializeNulls = originalSerializeNulls
        value.thinkingLevel?.let { writer.name("thinking_level").value(it) }
        // image_references is always present and becomes [] for an empty list.
        writer.name("image_references")
        writeReferences(writer, value.imageReferences)
        // Unlike image_references, modifiers loses its key entirely when the list is empty.
        if (value.modifiers.isNotEmpty()) {
            writer.name("modifiers")
            writeModifiers(writer, value.modifiers)
        }
        // Always written as false, both here and again inside metadata.
        writer.name("has_visual_comments").value(false)
        value.resolution?.let { writer.name("resolution").value(it) }
        writer.name("metadata")
        writeMetadata(writer, value.metadata)
        writer.endObject()
    }

    /**
     * Writes the references in list order, each as an object with exactly image, type, category
     * and label.
     */
    private fun writeReferences(writer: JsonWriter, refs: List<TalkImageReferenceScheme>) {
        writer.beginArray()
        for (r in refs) {
            writer.beginObject()
            writer.name("image").value(r.image)
            writer.name("type").value(r.type)
            writer.name("category").value(r.category)
            writer.name("label").value(r.label)
            writer.endObject()
        }
        writer.endArray()
    }

    /**
     * Writes each modifier as an object; the id and the image ids are widened to Long.
     */
    private fun writeModifiers(writer: JsonWriter, mods: List<TalkModifierScheme>) {
        writer.beginArray()
        for (m in mods) {
            writer.beginObject()
            writer.name("id").value(m.id.toLong())
            writer.name("key").value(m.key)
            writer.name("type").value(m.type)
            writer.name("isLora").value(m.isLora)
            writer.name("isSref").value(m.isSref)
            // `images` is omitted when null or empty.
            val images = m.images?.takeIf { it.isNotEmpty() }
            if (images != null) {
                writer.name("images")
                writer.beginArray()
                // For example, images [3, 7] becomes "images": [3, 7].
                for (imageId in images) writer.value(imageId.toLong())
                writer.endArray()
            }
            writer.endObject()
        }
        writer.endArray()
    }

    /**
     * Writes the nested metadata object. Its tool comes from metadata.tool, not from TOOL_TALK.
     * The keys previous and previous_creation_sqid are left out when null.
     */
    private fun writeMetadata(writer: JsonWriter, metadata: TalkMetadataScheme) {
        writer.beginObject()
        writer.name("seed").value(metadata.seed.toLong())
        writer.name("prompt").value(metadata.prompt)
        writer.name("width").value(metadata.width.toLong())
        writer.name("height").value(metadata.height.toLong())
        metadata.previous?.let { writer.name("previous").value(it.toLong()) }
        metadata.previousCreationSqid?.let {
            writer.name("previous_creation_sqid").value(it)
        }
        writer.name("tool").value(metadata.tool)
        writer.name("has_visual_comments").value(false)
        writer.endObject()
    }
}
