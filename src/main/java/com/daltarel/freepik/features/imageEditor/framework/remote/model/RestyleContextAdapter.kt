/*
 * A write-only Moshi adapter for RestyleContextScheme whose fromJson always throws. toJson always
 * writes version first. It then adds style and color_palette only when they are non-null, and a
 * private helper writes the palette's nested object.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

/**
 * Serialises [RestyleContextScheme] using nest-first key order.
 *
 * JSON-write-only.
 */
class RestyleContextAdapter : JsonAdapter<RestyleContextScheme>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RestyleContextScheme? =
        throw UnsupportedOperationException("RestyleContextScheme is write-only")

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RestyleContextScheme?) {
        // A null context is written as a JSON null instead of an object.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()

        // Nest-first key order:
        //   version → style? → color_palette?
        writer.name("version").value(value.version.toLong())
        // Only the style's id is written, so style id 5 gives "style": {"id": 5}.
        value.style?.let { style ->
            writer.name("style")
            writer.beginObject()
            writer.name("id").value(style.id.toLong())
            writer.endObject()
        }
        value.color_palette?.let { palette ->
            writer.name("color_palette")
            writePalette(writer, palette)
        }

        writer.endObject()
    }

    /**
     * Writes the palette object. The id is left out when null, while colors is always written, as
     * [] when empty. Each entry's weight is written as a Double through JsonWriter.value(Double).
     */
    private fun writePalette(writer: JsonWriter, palette: RestylePaletteScheme) {
        writer.beginObject()
        palette.id?.let { writer.name("id").value(it) }
        writer.name("colors")
        writer.beginArray()
        for (entry: ColorPaletteItemScheme in palette.colors) {
            writer.beginObject()
            writer.name("color").value(entry.color)
            writer.name("weight").value(entry.weight.toDouble())
            writer.endObject()
        }
        writer.endArray()
        writer.endObject()
    }
}
