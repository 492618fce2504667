/*
 * Wraps the delegate ClipScheme adapter. Reading passes straight through. Writing first turns the
 * clip into a map tree, then removes keys whose value is null, and writes the pruned tree with
 * anyAdapter. Inside references, four optional keys are removed from each map entry when null; all
 * other keys are kept even when null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Defers parsing to [delegate]; serializes via the [delegate]-produced JSON value,
 * then drops multishot-optional keys when null, null entries of extraParameters
 * (the whole key when nothing is left) and null optional keys inside references.
 */
internal class ClipSchemeOmitNullMultishotAdapter(
    private val delegate: JsonAdapter<ClipScheme>,
    private val anyAdapter: JsonAdapter<Any?>,
) : JsonAdapter<ClipScheme>() {

    override fun fromJson(reader: JsonReader): ClipScheme? = delegate.fromJson(reader)

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: ClipScheme?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // An object becomes a map; a non-map result is written by the delegate unchanged, with no
        // pruning.
        val jsonValue = delegate.toJsonValue(value)
        val result = when (jsonValue) {
            is MutableMap<*, *> -> jsonValue as MutableMap<Any?, Any?>
            else -> {
                delegate.toJson(writer, value)
                return
            }
        }
        // A missing key also reads as null, so the remove does nothing in that case.
        if (result["multi_prompt"] == null) {
            result.remove("multi_prompt")
        }
        if (result["promptType"] == null) {
            result.remove("promptType")
        }
        if (result["promptEnhanced"] == null) {
            result.remove("promptEnhanced")
        }
        // For example, {"a":null,"b":1} becomes {"b":1}, and {"a":null} removes extraParameters
        // entirely. A non-null value that is not a map is left as it is.
        val ep = result["extraParameters"]
        when {
            ep == null -> result.remove("extraParameters")
            ep is Map<*, *> -> {
                val copy = ep.filterValues { it != null }
                if (copy.isEmpty()) result.remove("extraParameters") else result["extraParameters"] =
                    copy
            }
        }
        (result["references"] as? List<*>)?.let { refs ->
            result["references"] = refs.map { el ->
                when (el) {
                    is Map<*, *> -> el.filterKeys { key ->
                        when (key) {
                            "shot_index", "frame", "custom_model_id", "modifier_key" ->
                                el[key] != null
                            else -> true
                        }
                    }
                    else -> el
                }
            }
        }
        // Null values that were not pruned above are handed to anyAdapter, which decides whether
        // they are written.
        anyAdapter.toJson(writer, result)
    }
}
