/*
 * Holds an author parsed from JSON and converts it to AuthorModel through asDomainModel; a null
 * slug or avatar becomes an empty string there.
 */
package com.daltarel.freepik.data.remote.schemes.common

import com.squareup.moshi.Json
import unnamed.AuthorModel

data class AuthorScheme(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "avatar")
    val avatar: String?,
) {
    fun asDomainModel() = AuthorModel(
        id = this.id,
        name = this.name,
        slug = this.slug ?: "",
        avatar = this.avatar ?: ""
    )
}
