/*
 * Wraps an author payload read from the "data" JSON key and maps it to AuthorDetails, passing null
 * through when the key is absent or null.
 */
package com.daltarel.freepik.data.remote.freepik.author

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme

import com.squareup.moshi.Json
import unnamed.AuthorDetails

data class AuthorDetailsWrapperScheme(
    @Json(name = "data") val data: AuthorScheme? = null,
) {

    fun asDomainModel(): AuthorDetails {
        return AuthorDetails(
            data = data?.asDomainModel()
        )
    }

    companion object {
        val empty = AuthorDetailsWrapperScheme()
    }
}
