/*
 * Wraps whatever adapter Moshi would otherwise choose for a type, passing reads through unchanged
 * and turning on null serialization before each write. Because create never returns null, every
 * type resolved through it gets the wrapper.
 */
package com.daltarel.freepik.framework.remote.pikaso

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type
import com.squareup.moshi.JsonWriter

class NullSerializationJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*> {
        // nextAdapter looks past this factory, so it cannot hand the wrapper back to itself.
        val adapter: JsonAdapter<Any?> = moshi.nextAdapter(this, type, annotations)
        return object : JsonAdapter<Any?>() {
            @Throws(IOException::class)
            override fun fromJson(reader: JsonReader): Any? {
                return adapter.fromJson(reader)
            }

            @Throws(IOException::class)
            override fun toJson(writer: JsonWriter, value: Any?) {
                // Null properties are written out instead of being skipped.
                writer.serializeNulls = true
                // The flag is not reset afterwards, so it stays on for later values written with
                // the same writer.
                adapter.toJson(writer, value)
            }
        }
    }
}
