/*
 * Writes ModeAutoConfigRequestBody as a JSON object by hand, in a fixed key order, and refuses to
 * read one. The two optional fields are left out instead of being written empty.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class ModeAutoConfigRequestAdapter : JsonAdapter<ModeAutoConfigRequestBody>() {

    override fun fromJson(reader: JsonReader): ModeAutoConfigRequestBody? {
        throw UnsupportedOperationException("ModeAutoConfigRequestBody is write-only")
    }

    override fun toJson(writer: JsonWriter, body: ModeAutoConfigRequestBody?) {
        if (body == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("durationConfig").value(body.durationConfig)
        writer.name("aspectRatio").value(body.aspectRatio)
        writer.name("prompt").value(body.prompt)
        writer.name("withSoundEffects").value(body.withSoundEffects)
        // The key is written only when the value is non-null and not blank, so "  " omits it.
        body.audioUrl
            ?.takeIf { it.isNotBlank() }
            ?.let {
                writer.name("audioUrl").value(it)
            }
        // An empty list omits the key; otherwise each string becomes one array element.
        body.references
            .takeIf { it.isNotEmpty() }
            ?.let { references ->
                writer.name("references").beginArray()
                references.forEach { writer.value(it) }
                writer.endArray()
            }
        // Empty frame and sketch strings are still sent, as "" values.
        writer.name("startFrame").value(body.startFrame)
        writer.name("endFrame").value(body.endFrame)
        writer.name("multishot").value(body.multishot)
        writer.name("sketch").value(body.sketch)
        writer.endObject()
    }
}
