/*
 * Wraps the single userData object carried in a verification response.
 */
package com.daltarel.freepik.framework.remote.pikaso.models

import com.squareup.moshi.Json

data class UserVerifyResponseScheme(
    @Json(name = "userData") val userData: UserDataScheme,
)
