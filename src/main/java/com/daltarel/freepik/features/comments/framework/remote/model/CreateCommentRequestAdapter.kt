/*
 * Turns a create-comment request into JSON by hand, writing the three fixed fields and, when there
 * are any, a pins array. Each pin object gets a type tag chosen by the pin's subclass, followed by
 * that subclass's own fields. Reading JSON is refused outright, so this adapter serves only
 * outgoing request bodies.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class CreateCommentRequestAdapter : JsonAdapter<CreateCommentRequestScheme>() {

    override fun fromJson(reader: JsonReader): CreateCommentRequestScheme? {
        // Write-only adapter.
        throw UnsupportedOperationException("CreateCommentRequestScheme is write-only")
    }

    override fun toJson(writer: JsonWriter, value: CreateCommentRequestScheme?) {
        // A null request is written as JSON null instead of an object.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("creation_id").value(value.creationId)
        writer.name("folder_reference").value(value.folderReference)
        writer.name("text").value(value.text)
        // The pins key is left out when pins is null or empty, so the body never holds an empty
        // array.
        value.pins?.let { pins ->
            if (pins.isNotEmpty()) {
                writer.name("pins")
                writer.beginArray()
                pins.forEach { pin ->
                    writer.beginObject()
                    when (pin) {
                        is CommentPinRequestScheme.MediaTime -> {
                            writer.name("type").value("media_time")
                            writer.name("time_seconds").value(pin.timeSeconds)
                        }

                        is CommentPinRequestScheme.ImagePosition -> {
                            // Image pins send their x and y together with the width and height of
                            // the image they refer to, under the image tag.
                            writer.name("type").value("image")
                            writer.name("x").value(pin.x)
                            writer.name("y").value(pin.y)
                            writer.name("image_width").value(pin.imageWidth)
                            writer.name("image_height").value(pin.imageHeight)
                        }
                    }
                    writer.endObject()
                }
                writer.endArray()
            }
        }
        writer.endObject()
    }
}
