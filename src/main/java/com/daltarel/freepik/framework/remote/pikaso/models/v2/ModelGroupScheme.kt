/*
 * Moshi model for one group entry; the JSON key logoURL is read into logoUrl, and any absent key
 * becomes null.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class ModelGroupScheme(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "action")
    val action: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "field")
    val field: String? = null,
    @Json(name = "values")
    val values: List<String>? = null,
    @Json(name = "logoURL")
    val logoUrl: String? = null,
)
