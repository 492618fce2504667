package com.daltarel.freepik.features.tunes.framework.remote.models

import com.squareup.moshi.Json

/**
 * Scheme to define the structure of mood item from API for the datasource.
 *
 * @property [id] Mood ID.
 * @property [name] Mood name.
 * @property [order] Mood order to show.
 * @property [isActive] Mood active status.
 * @property [coverUrl] URL of cover image.
 */
class MoodScheme(
    val id: Int? = null,
    val name: String? = null,
    val order: Int? = null,
    val isActive: Boolean? = null,
    @Json(name = "cover_url")
    val coverUrl: String? = null
)
