/*
 * Moshi-mapped JSON model whose inputs map has no default and must always be supplied, while
 * overrides defaults to null.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class RunAppRequestScheme(

    @Json(name = "inputs") val inputs: Map<String, String>,

    @Json(name = "overrides")
    val overrides: Map<String, Map<String, Any>>? = null,
)
