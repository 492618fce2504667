/*
 * Converts lists of TaggedImageReference to and from JSON text with Gson. A nested adapter writes
 * each Uri as its string form and parses it back. The adapter is registered on a Gson instance
 * that is built on first use and then shared by both directions. A null list maps to null in both
 * directions.
 */
package com.daltarel.freepik.features.collections.framework.local.room

import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import unnamed.TaggedImageReference

internal class ImageReferenceTaggedListTypeConverter {

    private val gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
            .create()
    }

    class UriTypeAdapter : TypeAdapter<Uri>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Uri?) {

            value?.let { uri ->
                out.value(uri.toString())
            } ?: out.nullValue()
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader): Uri? {

            // A JSON null has to be consumed with nextNull before returning, otherwise the reader
            // stays on that token.
            return if (`in`.peek() == JsonToken.NULL) {
                `in`.nextNull()
                null
            } else {
                Uri.parse(`in`.nextString())
            }
        }
    }

    fun fromJson(value: String?): List<TaggedImageReference>? {

        return value?.let {
            // ListTypeToken keeps the element type at runtime, so Gson builds TaggedImageReference
            // objects instead of generic maps.
            gson.fromJson(
                it,
                ListTypeToken().type
            )
        }
    }

    /** Null input returns null, so a missing list is stored as SQL NULL. */
    fun toJson(value: List<TaggedImageReference>?): String? = value?.let { gson.toJson(it, ListTypeToken().type) }
}
