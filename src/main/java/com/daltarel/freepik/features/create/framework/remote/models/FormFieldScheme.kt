/*
 * Describes one input field of a use-case form read from JSON, renaming the wire keys key and name
 * to id and label.
 */
package com.daltarel.freepik.features.create.framework.remote.models

import com.squareup.moshi.Json

/**
 * options is typed Any?, so Moshi yields whichever JSON shape arrives (list, map, string or
 * number) and readers must check its type.
 */
data class FormFieldScheme(
    @Json(name = "key")
    val id: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "name")
    val label: String? = null,
    @Json(name = "required")
    val required: Boolean? = true,
    @Json(name = "aspectRatio")
    val aspectRatio: String? = null,
    @Json(name = "allowCustom")
    val allowCustom: Boolean? = false,
    @Json(name = "images")
    val images: List<ImageSelectorScheme>? = null,
    @Json(name = "slider")
    val sliderConfig: SliderConfigScheme? = null,
    @Json(name = "options")
    val options: Any? = null,
    @Json(name = "placeholder")
    val placeholder: String? = null,
    @Json(name = "defaultValue")
    val defaultValue: String? = null,
    @Json(name = "description")
    val description: String? = null,
)
