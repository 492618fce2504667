package com.daltarel.freepik.data.remote.freepik.video

import unnamed.ImageInfo

//
// Data scheme
//
data class ImageScheme
(
    val url: String,
    val width: Int,
    val height: Int,
    val isAiGenerated: Boolean = false
) {

    //
    // Functions
    //
    fun asDomainModel(
        imageId: Int = 0,
        format: String = "",
        isPremium: Boolean = false
    ): ImageInfo {
        // Ratio is width over height as Float, e.g. 1920x1080 gives about 1.78; a zero height
        // gives Infinity or NaN.
        // ImageInfo keeps only url and ratio, as in ThumbnailScheme.asImageModel.
        return ImageInfo(
            ratio = width.toFloat() / height,
            url = url,
        )
    }
}
