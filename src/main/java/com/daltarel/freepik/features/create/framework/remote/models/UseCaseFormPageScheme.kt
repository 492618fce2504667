package com.daltarel.freepik.features.create.framework.remote.models

import unnamed.vx6

/**
 * order is stored as given and nothing here sorts pages by it. fields may be null.
 */
data class UseCaseFormPageScheme(
    @vx6(name = "order")
    val order: Int? = null,
    @vx6(name = "title")
    val title: String? = null,
    @vx6(name = "subtitle")
    val subtitle: String? = null,
    @vx6(name = "description")
    val description: String? = null,
    @vx6(name = "image_url")
    val image: String? = null,
    @vx6(name = "fields")
    val fields: List<FormFieldScheme>? = null
)
