/*
 * Reads a clips array so that one bad clip does not fail the whole list. A JSON null gives null,
 * and any other non-array value is skipped and gives an empty list. Each element is parsed from a
 * peeked copy, and the main reader then skips past it, so the reader stays aligned whatever the
 * copy did. Writing does no filtering.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import timber.log.Timber

/**
 * Parses a clips array element-by-element so that a single clip that fails to parse
 * is **skipped** instead of failing the whole response.
 */
internal class ClipSchemeListAdapter(
    private val elementAdapter: JsonAdapter<ClipScheme>,
) : JsonAdapter<List<ClipScheme>>() {

    override fun fromJson(reader: JsonReader): List<ClipScheme>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // An object or string here is consumed, so the caller keeps reading the next field.
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            reader.skipValue()
            return emptyList()
        }

        val result = mutableListOf<ClipScheme>()
        reader.beginArray()
        while (reader.hasNext()) {
            // If parsing fails partway, only this independent copy stops mid-element; the main
            // reader is still at the element's start.
            val elementJson = reader.peekJson()
            try {
                val clip = elementAdapter.fromJson(elementJson)
                // An element that parses to null, such as a JSON null, is dropped.
                if (clip != null) {
                    result += clip
                }
            } catch (exception: JsonDataException) {
                // Only JsonDataException is caught; other exceptions thrown by the element adapter
                // still fail the whole array.
                Timber.w("ClipSchemeListAdapter: skipping malformed clip (${reader.path}): ${exception.message}")
            } finally {
                try {
                    elementJson.close()
                } catch (_: Exception) {
                }
            }
            // This runs for good and bad elements alike, advancing the real reader exactly one
            // element.
            reader.skipValue()
        }
        reader.endArray()
        return result
    }

    /**
     * Each clip is written by elementAdapter, so any pruning it does applies here.
     */
    override fun toJson(writer: JsonWriter, value: List<ClipScheme>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        value.forEach { clip ->
            elementAdapter.toJson(writer, clip)
        }
        writer.endArray()
    }
}
