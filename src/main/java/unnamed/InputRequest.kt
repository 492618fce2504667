package unnamed

/**
 * The data class makes two requests equal when both image and frameInfo are equal.
 */
data class InputRequest(val image: InputImage, val frameInfo: FrameInfo)
