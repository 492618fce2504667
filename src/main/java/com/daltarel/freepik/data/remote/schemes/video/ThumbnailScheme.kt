/*
 * Maps a parsed thumbnail image to a ThumbnailModel.
 */
package com.daltarel.freepik.data.remote.schemes.video

import androidx.annotation.Keep

import od.ThumbnailModel

import uc.ImageModel

@Keep
data class ThumbnailScheme(
    val url: String,
    val width : Int,
    val height: Int
){
    /**
     * asImageModel runs twice, so the two fields get equal but separate ImageModels.
     */
    fun asDomainModel() = ThumbnailModel(
        thumbnail = asImageModel(),
        profile = asImageModel()
    )

    /**
     * The ratio is width divided by height as a Float, and id and category keep ImageModel's
     * defaults.
     */
    fun asImageModel() = ImageModel(
        ratio = width / height.toFloat(),
        url = url,
    )
}
