/*
 * Moshi JSON wrapper around an author object under the data key. asDomainModel converts it to
 * AuthorDetails, and a null author stays null.
 */
package com.daltarel.freepik.data.remote.schemes.author

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.squareup.moshi.Json
import unnamed.AuthorDetails

data class AuthorDetailsWrapperScheme(
    @Json(name = "data")
    val data: AuthorScheme? = null
) {
    companion object {
        /**
         * Holds null data, so its asDomainModel gives AuthorDetails with null data.
         */
        val empty = AuthorDetailsWrapperScheme(null)
    }

    fun asDomainModel() = AuthorDetails(
        data = data?.asDomainModel()
    )
}
