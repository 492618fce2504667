package com.daltarel.freepik.data.remote.schemes.video

import androidx.annotation.Keep

import od.MediaFileModel

@Keep
data class VideoFileScheme(
    val url: String,
    val width : Int,
    val height: Int
){
    /**
     * Same mapping as PreviewScheme: the raw URL and dimensions become a MediaFileModel.
     */
    fun asDomainModel() = MediaFileModel(
        url = url,
        width = width,
        height = height
    )
}
