/*
 * Lets Moshi read a List<MediaScheme> field that the server may send as an array, a single object
 * or null. The factory claims only unannotated List<MediaScheme> types and wraps the next
 * MediaScheme adapter. The adapter turns each accepted shape into a list and always writes an
 * array back.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object MediaListAdapterFactory : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        // Annotated requests are left to other factories, so fields with qualifiers do not use
        // this adapter.
        if (annotations.isNotEmpty()) return null
        if (type !is ParameterizedType) return null
        if (type.rawType != List::class.java) return null

        // Verificamos que el tipo interno de la lista sea MediaScheme
        if (type.actualTypeArguments[0] != MediaScheme::class.java) return null

        // Obtenemos el adaptador real para MediaScheme
        val elementAdapter = moshi.nextAdapter<MediaScheme>(this, MediaScheme::class.java, annotations)

        return MediaListAdapter(elementAdapter)
    }

    class MediaListAdapter(
        private val elementAdapter: JsonAdapter<MediaScheme>
    ) : JsonAdapter<List<MediaScheme>>() {

        override fun fromJson(reader: JsonReader): List<MediaScheme>? {
            // Branches on the next token without consuming it; each branch must consume exactly
            // one JSON value so that parsing of the enclosing object continues in the right place.
            return when (reader.peek()) {
                JsonReader.Token.NULL -> {
                    reader.nextNull<Any>()
                    null
                }
                // A bare object becomes a one-element list, or an empty list if the element
                // adapter returns null.
                JsonReader.Token.BEGIN_OBJECT -> {
                    val item = elementAdapter.fromJson(reader)
                    listOfNotNull(item) // Convertimos el objeto suelto en una lista de un elemento
                }
                JsonReader.Token.BEGIN_ARRAY -> {
                    val list = mutableListOf<MediaScheme>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Elements that the element adapter reads as null are dropped, so [a,
                        // null, b] yields two items.
                        elementAdapter.fromJson(reader)?.let { list.add(it) }
                    }
                    reader.endArray()
                    list
                }
                else -> {
                    // Si viene cualquier otra cosa, la ignoramos y retornamos null
                    reader.skipValue()
                    null
                }
            }
        }

        /**
         * Writing always emits an array, even for a list that was read from a single object, so a
         * round trip changes that shape.
         */
        override fun toJson(writer: JsonWriter, value: List<MediaScheme>?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginArray()
            value.forEach { elementAdapter.toJson(writer, it) }
            writer.endArray()
        }
    }
}
