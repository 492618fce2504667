/*
 * Holds one workflow app input's configuration as read from JSON, with each key bound through
 * Moshi's @Json name. Every property is nullable and defaults to null, so an object may leave any
 * key out.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

/**
 * defaultValue is typed Any?, so Moshi fills it with whatever JSON type arrives: string, number,
 * boolean, list or map. min, max and step are Doubles, so a JSON 5 arrives as 5.0.
 */
data class WorkflowAppInputConfigScheme(
    @Json(name = "mediaType")
    val mediaType: String? = null,
    @Json(name = "field")
    val field: String? = null,
    @Json(name = "model")
    val model: String? = null,
    @Json(name = "defaultValue")
    val defaultValue: Any? = null,
    @Json(name = "itemType")
    val itemType: String? = null,
    @Json(name = "items")
    val items: List<ConfigItemScheme>? = null,
    @Json(name = "options")
    val options: List<ConfigOptionScheme>? = null,
    @Json(name = "multiple")
    val multiple: Boolean? = null,
    @Json(name = "min")
    val min: Double? = null,
    @Json(name = "max")
    val max: Double? = null,
    @Json(name = "step")
    val step: Double? = null,
    @Json(name = "locked")
    val locked: Boolean? = null
)
