/*
 * Hand-written Moshi adapter that only serializes MusicGenerateRequestScheme; decoding always
 * throws. prompt and mode are always written, the optional scalar fields only when non-null, and
 * the image list only when it has entries.
 */
package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.io.IOException

import com.squareup.moshi.JsonWriter

internal class MusicGenerateRequestAdapter : JsonAdapter<MusicGenerateRequestScheme>() {

    override fun fromJson(reader: JsonReader): MusicGenerateRequestScheme? {
        // Any attempt to parse this type through the adapter fails at once.
        throw UnsupportedOperationException("MusicGenerateRequestScheme is write-only")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MusicGenerateRequestScheme?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        writer.name("prompt").value(value.prompt)
        writer.name("mode").value(value.mode)

        // Null optional fields are left out entirely rather than written as JSON null.
        value.duration?.let { writer.name("duration").value(it) }
        value.instrumental?.let { writer.name("instrumental").value(it) }
        value.outputFormat?.let { writer.name("output_format").value(it) }

        // An empty list is treated like null, so no "imageUrls" key is written; a list of two URLs
        // becomes a two-element string array.
        val imageUrls = value.imageUrls?.takeIf { it.isNotEmpty() }
        if (imageUrls != null) {
            writer.name("imageUrls")
            writer.beginArray()
            for (url in imageUrls) {
                writer.value(url)
            }
            writer.endArray()
        }

        writer.endObject()
    }

}
