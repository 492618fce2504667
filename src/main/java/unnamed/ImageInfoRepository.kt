package unnamed

import android.net.Uri

/** Reads the pixel size of a remote image for the image editor (the header only). */
class ImageInfoRepository(private val imageLoader: ImageLoader) {

    data class Info(val width: Int, val height: Int)

    /** Failure (NotFound) when the image can't be read or has no size. */
    suspend fun getImageInfo(url: String): ApiResult<Info> {
        val size = imageLoader.getImageDimensions(Uri.parse(url)) ?: return ApiResult.Failure(ApiError.NotFound)
        return ApiResult.LoadResultSuccess(Info(size.first, size.second))
    }
}
