/*
 * Turns an image reference given as null, a string, a number or an object into
 * ImageReferenceScheme, and writes it back only as an object.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class ImageReferenceAdapter : JsonAdapter<ImageReferenceScheme>() {
    override fun fromJson(reader: JsonReader): ImageReferenceScheme? {
        // Peek does not consume anything, so each branch must consume its own value to keep the
        // reader in step.
        when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Unit>()
                return null
            }
            JsonReader.Token.STRING -> {
                return ImageReferenceScheme(reader.nextString())
            }
            JsonReader.Token.NUMBER -> {
                // A number such as 42 becomes the id "42"; a fractional number makes nextLong
                // throw.
                return ImageReferenceScheme(reader.nextLong().toString())
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                var id: String? = null
                var url: String? = null
                var type: String? = null
                var label: String? = null

                reader.beginObject()
                while (reader.hasNext()) {
                    // An "image" key sets id only while no id has been read yet; unknown keys are
                    // skipped.
                    when (reader.nextName()) {
                        "id" -> id = reader.nextString()
                        "url" -> url = reader.nextString()
                        "type" -> type = reader.nextString()
                        "label" -> label = reader.nextString()
                        "image" -> if (id == null) id = reader.nextString() else reader.skipValue()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()

                return ImageReferenceScheme(id, label, type, url)
            }
            else -> {
                // Arrays and booleans are consumed here and give null.
                reader.skipValue()
                return null
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ImageReferenceScheme?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Null properties are left out, so a reference read from "abc" is written as {"id":"abc"}.
        writer.beginObject()
        value.id?.let { writer.name("id").value(it) }
        value.label?.let { writer.name("label").value(it) }
        value.type?.let { writer.name("type").value(it) }
        value.url?.let { writer.name("url").value(it) }
        writer.endObject()
    }
}
