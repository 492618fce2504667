package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import coil.size.SizeResolver

/** A [SizeResolver] that supports immediate size resolution when possible. */
interface ViewSizeResolver<T : View> : SizeResolver {

    /** The wrapped view. */
    val view: T

    /**
     * Return the [ResolvedSize] for the view immediately.
     *
     * If this value is null, we will fall back to registering a draw listener.
     */
    fun getSize(): ResolvedSize? {
        // Missing layout params count as MATCH_PARENT (-1), whose non-positive target falls back
        // to the view's current width.
        val widthSpec = resolveSpec(view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            view.width, if (includesPadding) view.paddingLeft + view.paddingRight else 0)
        // Height is resolved only after width; either one null makes the whole size null.
        if (widthSpec != null) {
            val heightSpec = resolveSpec(view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                view.height, if (includesPadding) view.paddingTop + view.paddingBottom else 0)
            if (heightSpec != null) {
                return ResolvedSize(widthSpec, heightSpec)
            }
        }
        return null
    }

    override suspend fun size(): ResolvedSize {
        // Fast path; no listener is registered when the size is already known.
        getSize()?.let { return it }

        return suspendCancellableCoroutine { cont ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawSizeListener(this, viewTreeObserver, cont)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // On cancellation the pre-draw listener is removed so it cannot resume a cancelled
            // continuation.
            cont.invokeOnCancellation(PreDrawCancelHandler(this, viewTreeObserver, preDrawListener))
        }
    }

    fun removePreDrawListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        // A dead observer cannot be used, so removal goes through the view's current observer.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
    companion object {

        @JvmStatic
        fun resolveSpec(
            layoutParamSize: Int,
            viewSize: Int,
            paddingSize: Int,
        ): SizeDimension? {
            // WRAP_CONTENT has no fixed size; otherwise try the layout param size,
            // then the view's current size, each without padding.
            return when (layoutParamSize) {
                // WRAP_CONTENT is matched before any subtraction, so padding never applies to it.
                ViewGroup.LayoutParams.WRAP_CONTENT -> SizeDimension.Undefined.INSTANCE
                else -> {
                    val targetSize = layoutParamSize - paddingSize
                    // Layout size 200 with padding 16 gives 184; MATCH_PARENT gives a negative
                    // target and tries the view size instead.
                    if (targetSize > 0) {
                        SizeDimension.Pixels(targetSize)
                    } else {
                        // View size 300 with padding 16 gives 284; a view not yet laid out gives 0
                        // or less and so null.
                        val adjustedTargetSize = viewSize - paddingSize
                        if (adjustedTargetSize > 0) {
                            SizeDimension.Pixels(adjustedTargetSize)
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * Controls whether the view's padding should be included when calculating a size request. The
     * default value is `true`.
     */
    val includesPadding: Boolean
        get() = true
}
