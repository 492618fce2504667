/*
 * Turns a parsed preview entry into a VideoFile, copying its URL, width and height unchanged.
 */
package com.daltarel.freepik.data.remote.schemes.video

import androidx.annotation.Keep

import unnamed.VideoFile

@Keep
data class PreviewScheme(
    val url: String,
    val width: Int,
    val height: Int
){
    fun asDomainModel() = VideoFile(
        url = url,
        width = width,
        height = height
    )
}
