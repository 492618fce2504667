/*
 * Maps a video preview's url, width and height straight into a domain VideoFile, unchanged.
 */
package com.daltarel.freepik.data.remote.freepik.video

import unnamed.VideoFile

//
// Data scheme
//
data class PreviewScheme
(
    val url: String,
    val width: Int,
    val height: Int
)
{
    //
    // Functions
    //
    fun asDomainModel(): VideoFile {
        return VideoFile(
            url = url,
            width = width,
            height = height
        )
    }
}
