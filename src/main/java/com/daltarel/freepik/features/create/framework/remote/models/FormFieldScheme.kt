package com.daltarel.freepik.features.create.framework.remote.models

import unnamed.vx6

/**
 * Kotlin defaults apply only when the constructor omits an argument. Then required is true,
 * allowCustom is false and every other field is null. The options type is Any, so its shape is not
 * fixed.
 */
data class FormFieldScheme(
    @vx6(name = "key")
    val id: String? = null,
    @vx6(name = "type")
    val type: String? = null,
    @vx6(name = "name")
    val label: String? = null,
    @vx6(name = "required")
    val required: Boolean? = true,
    @vx6(name = "aspectRatio")
    val aspectRatio: String? = null,
    @vx6(name = "allowCustom")
    val allowCustom: Boolean? = false,
    @vx6(name = "images")
    val images: List<ImageSelectorScheme>? = null,
    @vx6(name = "slider")
    val sliderConfig: SliderConfigScheme? = null,
    @vx6(name = "options")
    val options: Any? = null,
    @vx6(name = "placeholder")
    val placeholder: String? = null,
    @vx6(name = "defaultValue")
    val defaultValue: String? = null,
    @vx6(name = "description")
    val description: String? = null,
)
