package com.daltarel.freepik.features.tunes.framework.remote.models

/**
 * Scheme to define the structure of tracks list from API for the datasource.
 *
 * @property [results] List of tracks.
 */
data class TracksWrapperScheme(
    val results: List<TrackScheme>? = null
)
