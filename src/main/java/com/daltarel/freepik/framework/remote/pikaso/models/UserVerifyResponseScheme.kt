package com.daltarel.freepik.framework.remote.pikaso.models

import unnamed.JsonFieldName

/**
 * Wraps the user under the "userData" key, which is non-nullable, so a value is required.
 */
data class UserVerifyResponseScheme(
    @JsonFieldName(name = "userData") val userData: UserDataScheme,
)
