package com.daltarel.freepik.data.remote.schemes.common

import unnamed.AuthorModel
import fk.j_2

data class AuthorScheme(
    @j_2(name = "id")
    val id: Int,
    @j_2(name = "name")
    val name: String,
    @j_2(name = "slug")
    val slug: String?,
    @j_2(name = "avatar")
    val avatar: String?,
) {
    /**
     * A missing slug or avatar becomes an empty string, so the domain model never holds null.
     */
    fun asDomainModel() = AuthorModel(
        id = this.id,
        name = this.name,
        slug = this.slug ?: "",
        avatar = this.avatar ?: ""
    )
}
