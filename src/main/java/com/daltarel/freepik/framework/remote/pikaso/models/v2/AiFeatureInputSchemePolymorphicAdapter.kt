package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads `input` either as a JSON object (handled by the delegate) or as a JSON array, from which
 * both the reference slots and the reference types are read. Null yields null; other tokens are skipped.
 */
internal class AiFeatureInputSchemePolymorphicAdapter(
    private val objectDelegate: JsonAdapter<AiFeatureInputScheme>,
    private val typeAdapter: JsonAdapter<AiFeatureReferenceTypeScheme>,
    private val slotsAdapter: JsonAdapter<List<VideoModifyReferenceSlotScheme>>,
) : JsonAdapter<AiFeatureInputScheme>() {

    override fun fromJson(reader: JsonReader): AiFeatureInputScheme? =
        when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            JsonReader.Token.BEGIN_ARRAY -> {
                // peekJson reads a copy, so the same array is read again below as types; if it
                // doesn't parse as slots, slots becomes null.
                val slots = runCatching { slotsAdapter.fromJson(reader.peekJson()) }.getOrNull()
                val types = buildList {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Entries that fail to parse as a type are left out.
                        runCatching { typeAdapter.fromJson(reader.peekJson()) }.getOrNull()?.let { add(it) }
                        reader.skipValue()
                    }
                    reader.endArray()
                }
                AiFeatureInputScheme(
                    videoModifyReferenceSlots = slots,
                    referenceTypes = types,
                )
            }
            JsonReader.Token.BEGIN_OBJECT -> objectDelegate.fromJson(reader)
            else -> {
                // Skipping consumes the value, so the reader stays in position for the next field.
                reader.skipValue()
                null
            }
        }

    override fun toJson(writer: JsonWriter, value: AiFeatureInputScheme?) {
        // Values are always written in object form, even when they were read from an array.
        objectDelegate.toJson(writer, value)
    }
}
