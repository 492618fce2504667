/*
 * Holds how a workflow app input is presented, as read from JSON through Moshi's @Json names.
 * Every property is nullable and defaults to null.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

/**
 * mode, displayMode and type are plain strings rather than enums, so values the app does not
 * expect still parse unchanged. min, max and step are Doubles, so a JSON 1 arrives as 1.0.
 */
data class WorkflowAppInputPresentationScheme(
    @Json(name = "mode")
    val mode: String? = null,
    @Json(name = "displayMode")
    val displayMode: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "placeholder")
    val placeholder: String? = null,
    @Json(name = "options")
    val options: List<PresentationOptionScheme>? = null,
    @Json(name = "examples")
    val examples: List<CreationExampleScheme>? = null,
    @Json(name = "min")
    val min: Double? = null,
    @Json(name = "max")
    val max: Double? = null,
    @Json(name = "step")
    val step: Double? = null,
    @Json(name = "unitSymbol")
    val unitSymbol: String? = null
)
