package com.daltarel.freepik.features.create.framework.remote.models

import unnamed.vx6

/**
 * When omitted, value takes min at construction. For example, min 2f gives value 2f.
 */
data class SliderConfigScheme(
    @vx6(name = "min")
    val min: Float? = 0f,
    @vx6(name = "max")
    val max: Float? = 0f,
    @vx6(name = "step")
    val step: Float? = null,
    @vx6(name = "defaultValue")
    val value: Float? = min,
)
