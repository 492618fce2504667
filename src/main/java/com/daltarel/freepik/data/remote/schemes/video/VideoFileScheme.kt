package com.daltarel.freepik.data.remote.schemes.video

import androidx.annotation.Keep

import unnamed.VideoFile

@Keep
data class VideoFileScheme(
    val url: String,
    val width : Int,
    val height: Int
){
    /**
     * Same mapping as PreviewScheme: the raw URL and dimensions become a VideoFile.
     */
    fun asDomainModel() = VideoFile(
        url = url,
        width = width,
        height = height
    )
}
