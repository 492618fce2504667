/*
 * Reads one value through the delegate using a peeked copy of the reader, so the real reader moves
 * past the value only after the attempt. A JsonDataException is logged, the value is skipped and
 * null is returned. Any other exception is logged and rethrown: at error level when
 * isTransientError reports true, and at debug level otherwise.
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
 * Wraps [delegate] so that a value that fails to parse is logged, skipped and read as null.
 */
internal class ResilientJsonAdapter<T>(
    private val delegate: JsonAdapter<T>,
    private val type: Type,
) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? =
        try {
            // The peeked copy leaves reader at the start of the value, so skipWhole must consume
            // it, or the next read would see the same value again.
            delegate.fromJson(reader.peekJson()).also { skipWhole(reader) }
        } catch (error: JsonDataException) {
            val path = reader.path
            val errorMsg = "JSON parse error at path '$path' for type '$type': ${error.message}"
            Timber.w("ResilientJsonAdapter: $errorMsg")

            try {
                skipWhole(reader)
            } catch (skipError: Exception) {
                Timber.w(skipError, "Could not skip value at path: $path (may already be consumed)")
            }
            null
        } catch (error: Exception) {
            if (error.isTransientError()) {
                Timber.e(error, "ResilientJsonAdapter: transport failure while parsing type '$type'")
            } else {
                Timber.d(error, "Unexpected non-JSON error during parsing for type: $type")
            }
            throw error
        }

    private fun skipWhole(reader: JsonReader) {
        // skipValue throws while failOnUnknown is set, so the flag is cleared for the skip and
        // restored in finally, even when the skip itself fails.
        val failOnUnknown = reader.failOnUnknown()
        reader.setFailOnUnknown(false)
        try {
            reader.skipValue()
        } finally {
            reader.setFailOnUnknown(failOnUnknown)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: T?,
    ) {
        delegate.toJson(writer, value)
    }
}
