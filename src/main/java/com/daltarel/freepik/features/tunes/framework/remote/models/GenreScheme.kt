package com.daltarel.freepik.features.tunes.framework.remote.models

import com.squareup.moshi.Json

/**
 * Scheme to define the structure of genre item from API for the datasource.
 *
 * @property [id] Genre ID.
 * @property [name] Genre name.
 * @property [order] Genre order to show.
 * @property [isActive] Genre active status.
 * @property [coverUrl] URL of cover image.
 */
data class GenreScheme(
    val id: Int? = null,
    val name: String? = null,
    val order: Int? = null,
    val isActive: Boolean? = null,
    @Json(name = "cover_url")
    val coverUrl: String? = null
)
