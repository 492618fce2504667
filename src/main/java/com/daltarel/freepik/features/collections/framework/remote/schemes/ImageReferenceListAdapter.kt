package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import timber.log.Timber

/**
 * Lenient list parsing: a bad element is logged and dropped, not allowed to fail the whole list.
 */
internal class ImageReferenceListAdapter(
    private val elementAdapter: JsonAdapter<ImageReferenceScheme>
) : JsonAdapter<List<ImageReferenceScheme>>() {

    override fun fromJson(reader: JsonReader): List<ImageReferenceScheme>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }

        // If the API returns a non-array value where a list was expected (malformed response),
        // skip it rather than crashing the whole DTO.
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            reader.skipValue()
            return emptyList()
        }

        val result = mutableListOf<ImageReferenceScheme>()
        var index = 0

        reader.beginArray()
        while (reader.hasNext()) {
            // Parsing runs on a peeked copy, so a failure partway through an element leaves the
            // outer reader at that element's start, ready for skipValue.
            val element = reader.peekJson()
            try {
                val parsed = elementAdapter.fromJson(element)
                // Null results are dropped, including null elements and tokens that are not a
                // string, number or object.
                if (parsed != null) result.add(parsed)
            } catch (e: JsonDataException) {
                Timber.w(
                    "ImageReferenceListAdapter: Skipping malformed element at index $index (${reader.path}): ${e.message}"
                )
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "ImageReferenceListAdapter: Unexpected error at index $index (${reader.path})"
                )
            } finally {
                // Exception-safe resource cleanup
                @Suppress("EmptyCatchBlock")
                try {
                    element.close()
                } catch (_: Exception) {
                }
            }

            // skipValue() advances the outer reader past the element that was just peeked.
            // It may throw if the reader is not positioned correctly; if that happens we
            // must stop parsing immediately to prevent infinite loops or partial state.
            try {
                reader.skipValue()
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "ImageReferenceListAdapter: cannot advance reader at index $index; aborting list parse"
                )
                throw e
            }
            // The index is used only in log messages.
            index++
        }
        reader.endArray()

        return result
    }

    override fun toJson(writer: JsonWriter, value: List<ImageReferenceScheme>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        for (item in value) {
            elementAdapter.toJson(writer, item)
        }
        writer.endArray()
    }
}
