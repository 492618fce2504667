package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.vx6

/**
 * Every field is nullable and defaults to null, so any subset may be absent; defaultValue is typed
 * Any?, so its type is not fixed.
 */
data class WorkflowAppInputConfigScheme(
    @vx6(name = "mediaType")
    val mediaType: String? = null,
    @vx6(name = "field")
    val field: String? = null,
    @vx6(name = "model")
    val model: String? = null,
    @vx6(name = "defaultValue")
    val defaultValue: Any? = null,
    @vx6(name = "itemType")
    val itemType: String? = null,
    @vx6(name = "items")
    val items: List<ConfigItemScheme>? = null,
    @vx6(name = "options")
    val options: List<ConfigOptionScheme>? = null,
    @vx6(name = "multiple")
    val multiple: Boolean? = null,
    @vx6(name = "min")
    val min: Double? = null,
    @vx6(name = "max")
    val max: Double? = null,
    @vx6(name = "step")
    val step: Double? = null,
    @vx6(name = "locked")
    val locked: Boolean? = null
)
