/*
 * Pin location sent with a request: either a point on an image with that image's size, or a media
 * offset in whole seconds.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

sealed interface CommentPinRequestScheme {

    data class ImagePosition(
        val x: Int,
        val y: Int,
        val imageWidth: Int,
        val imageHeight: Int
    ) : CommentPinRequestScheme

    data class MediaTime(
        val timeSeconds: Int
    ) : CommentPinRequestScheme
}
