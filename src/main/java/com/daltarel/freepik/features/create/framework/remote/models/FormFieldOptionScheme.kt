/*
 * Moshi model of one form option with a key and a label, both defaulting to null.
 */
package com.daltarel.freepik.features.create.framework.remote.models

import com.squareup.moshi.Json

internal data class FormFieldOptionScheme(
    @Json(name = "key") val key: String? = null,
    @Json(name = "label") val label: String? = null,
)
