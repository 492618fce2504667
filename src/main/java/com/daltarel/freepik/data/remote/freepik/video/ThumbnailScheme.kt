/*
 * Turns a video thumbnail's url and size into ImageInfo, then fills both parts of a ThumbnailInfo.
 */
package com.daltarel.freepik.data.remote.freepik.video

import unnamed.ImageInfo
import unnamed.ThumbnailInfo

//
// Data scheme
//
data class ThumbnailScheme
(
    val url: String,
    val width: Int,
    val height: Int
)
{
    //
    // Functions
    //
    fun asDomainModel(): ThumbnailInfo {
        // Image and preview are separate objects holding equal values.
        return ThumbnailInfo(
            image = asImageModel(),
            preview = asImageModel()
        )
    }

    fun asImageModel(): ImageInfo {
        // Ratio is width over height as Float, e.g. 640x360 gives about 1.78; a zero height gives
        // Infinity or NaN.
        return ImageInfo(
            url = url,
            ratio = width.toFloat() / height
        )
    }
}
