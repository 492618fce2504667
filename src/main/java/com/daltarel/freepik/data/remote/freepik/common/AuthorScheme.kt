/*
 * Maps an author object parsed by Moshi to the domain AuthorModel, turning null text fields into
 * empty strings and replacing one fixed name with a display name.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json
import unnamed.AuthorModel

data class AuthorScheme(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "avatar")
    val avatar: String?,
) {
    /**
     * A null name first becomes an empty string and is kept as empty; only a name equal to
     * DISNEY_ID_SOURCE is swapped for DISNEY_NAME_DISPLAY.
     */
    fun asDomainModel(): AuthorModel =
        AuthorModel(
            id = this.id,
            // The Disney account comes back under its user handle, shown here by its display name
            name = ((this.name ?: "").takeIf { it != DISNEY_ID_SOURCE }) ?: DISNEY_NAME_DISPLAY,
            slug = this.slug ?: "",
            avatar = this.avatar ?: "",
        )

    companion object {
        // Placeholder with id 0; mapping it gives an AuthorModel whose three strings are all
        // empty.
        val empty = AuthorScheme(0, "", null, null)
    }
}

private const val DISNEY_ID_SOURCE = "user119092513"
private const val DISNEY_NAME_DISPLAY = "Disney"
