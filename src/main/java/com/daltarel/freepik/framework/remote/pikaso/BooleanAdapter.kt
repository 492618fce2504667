/*
 * Moshi adapter for Kotlin Booleans that reads leniently but always writes true, false or null.
 * createAdapter hands out a fresh adapter only for the primitive or boxed Boolean type and returns
 * null for any other type, so the type can be left to other adapters. The companion also exposes
 * one shared BooleanAdapterFactory instance as factory.
 */
package com.daltarel.freepik.framework.remote.pikaso

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.io.IOException
import java.lang.reflect.Type
import unnamed.BooleanAdapterFactory
import com.squareup.moshi.JsonWriter

// Accepts JSON booleans as well as numbers, where zero reads as false and any other number as true.
class BooleanAdapter private constructor() : JsonAdapter<Boolean>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        // Any nonzero integer, such as 2 or -1, reads as true. nextInt throws for fractional
        // values like 1.5 or values outside the Int range.
        JsonReader.Token.NUMBER -> reader.nextInt() != 0
        JsonReader.Token.NULL -> reader.nextNull()
        else -> throw JsonDataException("Expected boolean or number but was ${reader.peek()}")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Boolean?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        // Numbers read in are written back as booleans, so a JSON 1 round-trips as true.
        writer.value(value)
    }

    companion object {
        private val FACTORY: JsonAdapter.Factory = BooleanAdapterFactory()

        @JvmStatic
        fun createAdapter(type: Type): BooleanAdapter? {
            // Both checks are needed because a Boolean property may be typed as either the
            // primitive boolean or java.lang.Boolean.
            return if (type != Boolean::class.javaPrimitiveType && type != Boolean::class.javaObjectType) {
                null
            } else {
                BooleanAdapter()
            }
        }

        @JvmStatic
        val factory: JsonAdapter.Factory
            get() = FACTORY
    }
}
