package com.daltarel.freepik.features.tunes.framework.remote.models

import com.squareup.moshi.Json

/**
 * Scheme to define the structure of track item on list from API for the datasource.
 *
 * @property [id] Track ID.
 * @property [title] Track title.
 * @property [previewUrl] Track preview url.
 * @property [coverUrl] Track cover url.
 * @property [createdAt] Track creation date.
 * @property [time] Track time.
 * @property [seconds] Track seconds.
 * @property [popularity] Track popularity.
 * @property [downloads] Track downloads.
 * @property [favorites] Track favorites.
 * @property [inPlaylist] Track inPlaylist.
 * @property [isActive] Track active status.
 */
data class TrackScheme(
    val id: Int? = null,
    val title: String? = null,
    @Json(name = "preview_url")
    val previewUrl: String? = null,
    @Json(name = "cover_url")
    val coverUrl: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    val time: String? = null,
    val seconds: Int? = null,
    val popularity: Int? = null,
    val downloads: Int? = null,
    val favorites: Int? = null,
    @Json(name = "in_playlists")
    val inPlaylist: Int? = null,
    @Json(name = "is_active")
    val isActive: Boolean? = null
)
