package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toDrawable
import coil.request.ImageRequest

/**
 * Turns the intercepted drawable into a bitmap, runs it through each transformation in list order,
 * and returns a new result holding the transformed BitmapDrawable with the original sampling flag,
 * data source and disk cache key. A BitmapDrawable's own bitmap is reused only when its config is
 * in ALLOWED_CONFIGS; otherwise, as for any other drawable, a bitmap is drawn from the request
 * options' config, size, scale and inexact-size flag.
 */
private class TransformationContinuation(
    private val interceptor: Interceptor,
    private val result: Interceptor.InterceptResult,
    private val options: ImageRequestOptions,
    private val transformations: List<Transformation2>,
    private val eventListener: EventListener2,
    private val request: ImageRequest,
) {
    suspend operator fun invoke(scope: CoroutineScope): Interceptor.InterceptResult {
        val output = result
        var convertedOutput = output.drawable

        val bitmap =
            when {
                // A bitmap with a null config is checked as ARGB_8888.
                convertedOutput is BitmapDrawable && !(convertedOutput.bitmap.config ?: Bitmap.Config.ARGB_8888)
                    .let { it in ALLOWED_CONFIGS } -> {
                    DrawableUtils.toBitmap(
                        convertedOutput,
                        options.config,
                        options.size,
                        options.scale,
                        options.allowInexactSize,
                    )
                }

                convertedOutput is BitmapDrawable -> convertedOutput.bitmap

                else ->
                    DrawableUtils.toBitmap(
                        convertedOutput,
                        options.config,
                        options.size,
                        options.scale,
                        options.allowInexactSize,
                    )
            }

        var currentInput = bitmap
        transformations.forEach { transformation ->
            val input = currentInput
            currentInput = transformation.transform(input)
            // Cancellation is checked after each transformation, so a cancelled scope throws
            // between steps instead of finishing the chain.
            scope.ensureActive()
        }

        // Create the transformed drawable.
        val resources = request.context.resources
        // With no transformations the original bitmap is still wrapped in a new drawable.
        convertedOutput = currentInput.toDrawable(resources)

        return Interceptor.InterceptResult(
            drawable = convertedOutput,
            isSampled = output.isSampled,
            dataSource = output.dataSource,
            diskCacheKey = output.diskCacheKey,
        )
    }
}
