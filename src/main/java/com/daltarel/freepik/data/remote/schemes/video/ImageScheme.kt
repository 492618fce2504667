/*
 * Maps a parsed image entry to an ImageModel.
 */
package com.daltarel.freepik.data.remote.schemes.video

import androidx.annotation.Keep

import uc.ImageModel

@Keep
data class ImageScheme(
    val url: String,
    val width : Int,
    val height: Int
){
    /**
     * Float division keeps fractions: width 1920 and height 1080 give a ratio of about 1.78, not
     * the integer 1.
     */
    fun asDomainModel(id: Int = 0, type: String = "") = ImageModel(
        id,
        ratio = width / height.toFloat(),
        url = url,
        category = type
    )
}
