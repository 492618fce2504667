/*
 * Describes one form page read from JSON: its order, texts, an image read from image_url and its
 * FormFieldScheme list.
 */
package com.daltarel.freepik.features.create.framework.remote.models

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null.
 */
data class UseCaseFormPageScheme(
    @Json(name = "order")
    val order: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "image_url")
    val image: String? = null,
    @Json(name = "fields")
    val fields: List<FormFieldScheme>? = null
)
