/*
 * Auth URI reply; absent keys parse as success false and authUri null.
 */
package com.daltarel.freepik.data.remote.profile.schemes

import com.squareup.moshi.Json

data class SsoAuthUriResponseScheme(
    @Json(name = "success")
    val success: Boolean = false,

    @Json(name = "authUri")
    val authUri: String? = null,
)
