/*
 * Starts an image request by running it through the loader's interceptors from index 0, passing
 * whether a bitmap was supplied as a flag.
 */
package unnamed

import android.graphics.Bitmap
import coil.request.ImageRequest

internal suspend fun fetchImage(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    size: ImageSize,
    eventListener: ImageEventListener,
    bitmap: Bitmap?
): ImageResult {
    val fetchResult = InterceptorChain(request, imageLoader.interceptors, 0, request, size, eventListener, bitmap != null).proceed(request)

    return fetchResult
}
