/*
 * Parses a JSON array one element at a time: each element is read from a peeked copy of the
 * reader, and then the real reader is skipped past it. Elements that fail with JsonDataException
 * or a non-transient exception are left out, and so are elements read as null. A transient failure
 * is rethrown. If the reader cannot advance past an element, the elements gathered so far are
 * returned. Writing passes every item, nulls included, through the element adapter.
 */
package com.daltarel.freepik.framework

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.lang.reflect.Type
import timber.log.Timber
import com.squareup.moshi.JsonWriter
import unnamed.isTransientError

/**
 * Reads a JSON array element by element, dropping elements that fail to parse.
 */
internal class ResilientListJsonAdapter<T>(
    private val elementAdapter: JsonAdapter<T>,
    private val elementType: Type,
) : JsonAdapter<List<T>>() {
    override fun fromJson(reader: JsonReader): List<T>? {
        // A JSON null reads as a null list, not as an empty one.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }

        val result = mutableListOf<T>()
        reader.beginArray()
        var elementIndex = 0

        while (reader.hasNext()) {
            // A failed element leaves the outer reader on that element, so the skip below still
            // moves on to the next one. For example, [1,"x",3] with Int elements yields [1, 3].
            val elementReader = reader.peekJson()

            val element: T? =
                try {
                    elementAdapter.fromJson(elementReader)
                } catch (error: JsonDataException) {
                    Timber.w(
                        "ResilientListJsonAdapter: Skipping element at index $elementIndex (type '$elementType'): ${error.message}",
                    )
                    null
                } catch (error: Exception) {
                    if (error.isTransientError()) {
                        Timber.e(
                            error,
                            "ResilientListJsonAdapter: transport failure at index $elementIndex (type '$elementType')",
                        )
                        throw error
                    }
                    Timber.d(
                        error,
                        "ResilientListJsonAdapter: Unexpected error at index $elementIndex (type '$elementType')",
                    )
                    null
                } finally {
                    // The peeked copy is closed whatever the outcome, and any failure while
                    // closing it is ignored.
                    try {
                        elementReader.close()
                    } catch (ignored: Exception) {
                    }
                }

            try {
                reader.skipValue()
            } catch (error: Exception) {
                if (error.isTransientError()) {
                    Timber.e(
                        error,
                        "ResilientListJsonAdapter: transport failure advancing reader at index $elementIndex",
                    )
                    throw error
                }
                Timber.d(
                    error,
                    "ResilientListJsonAdapter: cannot advance reader at index $elementIndex; aborting",
                )
                // Without an advance the loop would read the same element on every pass, so it
                // ends here with the partial result.
                try {
                    reader.endArray()
                } catch (ignored: Exception) {
                }
                return result
            }

            // elementIndex also counts dropped elements, so logged indexes match positions in the
            // JSON array.
            if (element != null) result.add(element)
            elementIndex++
        }

        reader.endArray()
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: List<T>?,
    ) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        for (item in value) elementAdapter.toJson(writer, item)
        writer.endArray()
    }
}
