package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.vx6

/**
 * All fields default to null, so readers must handle absence. min, max and step are Doubles, so
 * whole numbers appear as 1.0.
 */
data class WorkflowAppInputPresentationScheme(
    @vx6(name = "mode")
    val mode: String? = null,
    @vx6(name = "displayMode")
    val displayMode: String? = null,
    @vx6(name = "type")
    val type: String? = null,
    @vx6(name = "placeholder")
    val placeholder: String? = null,
    @vx6(name = "options")
    val options: List<PresentationOptionScheme>? = null,
    @vx6(name = "examples")
    val examples: List<CreationExampleScheme>? = null,
    @vx6(name = "min")
    val min: Double? = null,
    @vx6(name = "max")
    val max: Double? = null,
    @vx6(name = "step")
    val step: Double? = null,
    @vx6(name = "unitSymbol")
    val unitSymbol: String? = null
)
