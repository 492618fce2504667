package com.daltarel.freepik.features.create.framework.remote.models

import unnamed.vx6

/**
 * Kotlin defaults apply only when the constructor omits an argument. Then required is true,
 * allowCustom is false and every other field is null. The options type is Any, so its shape is not
 * fixed.
 */
data class FormFieldScheme(
    @field:vx6(name = "key")
    val id: String? = null,
    @field:vx6(name = "type")
    val type: String? = null,
    @field:vx6(name = "name")
    val label: String? = null,
    @field:vx6(name = "required")
    val required: Boolean? = true,
    @field:vx6(name = "aspectRatio")
    val aspectRatio: String? = null,
    @field:vx6(name = "allowCustom")
    val allowCustom: Boolean? = false,
    @field:vx6(name = "images")
    val images: List<ImageSelectorScheme>? = null,
    @field:vx6(name = "slider")
    val sliderConfig: SliderConfigScheme? = null,
    @field:vx6(name = "options")
    val options: Any? = null,
    @field:vx6(name = "placeholder")
    val placeholder: String? = null,
    @field:vx6(name = "defaultValue")
    val defaultValue: String? = null,
    @field:vx6(name = "description")
    val description: String? = null,
)
