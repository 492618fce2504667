/*
 * Serializes a skin enhancer request by hand into one JSON object. toJson writes the required
 * top-level fields, then each optional field that is present, then the metadata key. It then
 * passes the same JsonWriter to writeMetadata, which must supply the value for that key right
 * away.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

/**
 * Write-only serializer for [RenderSkinEnhancerRequestScheme]. Nullable fields
 * are omitted from the output when null instead of being written as `null`.
 * Decoding throws.
 */
internal class RenderSkinEnhancerRequestAdapter : JsonAdapter<RenderSkinEnhancerRequestScheme>() {

    override fun fromJson(reader: JsonReader): RenderSkinEnhancerRequestScheme? {
        throw UnsupportedOperationException("RenderSkinEnhancerRequestScheme is write-only")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RenderSkinEnhancerRequestScheme?) {
        if (value == null) {
            // The early return skips beginObject, so a null request becomes a bare JSON null and
            // no object is left open.
            writer.nullValue(); return
        }
        writer.beginObject()

        // Required fields always present.
        writer.name("mode").value(value.mode)
        writer.name("input_image").value(value.input_image)
        // Int counts are widened to Long to use JsonWriter's numeric overload, so a sharpen of 3
        // is written as 3.
        writer.name("sharpen").value(value.sharpen.toLong())
        writer.name("smartGrain").value(value.smartGrain.toLong())

        // Optional fields: written only when non-null.
        value.skinDetail?.let { writer.name("skinDetail").value(it.toLong()) }

        value.optimizedFor?.let { writer.name("optimizedFor").value(it) }

        value.family?.let { writer.name("family").value(it) }

        // Metadata as a nested object.
        writer.name("metadata")
        writeMetadata(writer, value.metadata)

        writer.endObject()
    }

    @Throws(IOException::class)
    private fun writeMetadata(writer: JsonWriter, scheme: SkinEnhancerMetadataScheme) {
        writer.beginObject()
        // These values come from the metadata scheme, not from the top-level request, so the two
        // sharpen and smartGrain entries can differ.
        writer.name("sharpen").value(scheme.sharpen.toLong())
        writer.name("smartGrain").value(scheme.smartGrain.toLong())
        writer.name("version").value(scheme.version)
        writer.name("tool").value(scheme.tool)
        // Nullable metadata fields follow the same rule as the top level and are left out when
        // null.
        scheme.previous?.let { writer.name("previous").value(it.toLong()) }
        scheme.skinDetail?.let { writer.name("skinDetail").value(it.toLong()) }
        scheme.optimizedFor?.let { writer.name("optimizedFor").value(it) }
        writer.endObject()
    }
}
