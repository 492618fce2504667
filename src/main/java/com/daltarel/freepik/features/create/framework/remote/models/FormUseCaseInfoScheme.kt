/*
 * Top-level form description: the JSON pages array becomes form, alongside a credits count.
 */
package com.daltarel.freepik.features.create.framework.remote.models

import com.squareup.moshi.Json

data class FormUseCaseInfoScheme(
    @Json(name = "pages")
    val form: List<UseCaseFormPageScheme>? = null,
    @Json(name = "credits")
    val credits: Int? = null
)
