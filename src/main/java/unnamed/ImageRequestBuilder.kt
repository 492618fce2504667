/*
 * Builds and starts a Glide request for one ImageView from settings gathered by chained calls. The
 * setters only record state: some change the shared RequestOptions, and others fill fields for
 * disk caching, blur, cross-fade, thumbnail and callbacks. Nothing loads until loadImage runs,
 * either directly or through setFilter, loadResource or loadUri. loadImage reads the current
 * state, picks the bitmap or drawable path and calls into(imageView), so settings must come before
 * the load call.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class ImageRequestBuilder(private val imageView: ImageView) {

    data class BlurConfig(val radius: Byte, val sampling: Byte)

    /**
     * Describes a smaller request shown until the main one finishes; a sizeDivisor of 4 gives a
     * size multiplier of 1.0f / 4, a quarter size.
     */
    data class ThumbnailConfig(
        val url: String, val sizeDivisor: Byte, val listener: ((Boolean) -> Unit)?
    )

    private var thumbnailConfig: ThumbnailConfig? = null
    /**
     * Changed in place by the setters and applied to both the main and the thumbnail request, so
     * size, crop and placeholder settings carry over to the thumbnail.
     */
    private val requestOptions = RequestOptions()
    private var placeholder: Int? = null
    private var asBitmap: Boolean = false
    /**
     * Holds a disk cache strategy; null leaves Glide's default.
     */
    private var scaleType: DiskCacheStrategy? = null
    private var blurConfig: BlurConfig? = null
    private var skipMemoryCache: Boolean = false
    /**
     * Used on the drawable path, and on the bitmap path only when no bitmap callback is set.
     */
    var loadListener: ((Boolean) -> Unit)? = null
    private var bitmapListener: ((Bitmap?) -> Unit)? = null
    private var fallbackAction: (() -> Unit)? = null
    /**
     * Sets both override dimensions at once: fetchPage(200, 100) requests a 200 by 100 px image.
     */
    fun fetchPage(page: Int, value: Int): ImageRequestBuilder = apply {
        requestOptions.override(page, value)
    }

    /**
     * Switches to the bitmap path. When onBitmapReady is set, it replaces loadListener on that
     * path, and failCallback only reaches BitmapLoadResultListener.
     */
    fun fetchWithFilter(failCallback: () -> Unit, onBitmapReady: (Bitmap?) -> Unit):
            ImageRequestBuilder {
        // These fields are read only when loadImage runs, and asBitmap stays true for every later
        // load from this builder.
        asBitmap = true
        bitmapListener = onBitmapReady
        fallbackAction = failCallback
        return this
    }

    /**
     * For example, fetchById(300) makes the loaded image fade in over 300 ms.
     */
    fun fetchById(layout: Int): ImageRequestBuilder = apply {
        this.placeholder = layout
    }

    /**
     * The string is passed unchanged to loadImage as the load source.
     */
    fun setFilter(filter: String): Unit {
        loadImage(filter)
    }

    fun setBlur(radius: Int, sampling: Int): ImageRequestBuilder = apply {
        // Both values are narrowed to bytes, so inputs above 127 wrap: a radius of 200 is stored
        // as -56.
        this.blurConfig = BlurConfig(radius.toByte(), sampling.toByte())
    }

    fun loadImage(source: Any?) {
        val useBitmap = asBitmap
        val reqOptions = requestOptions
        // Each call builds a new request from the current fields; the RequestManager receiver
        // supplies asBitmap, asDrawable and load.
        Glide.with(imageView.context).apply {
            if (useBitmap) {
                var bitmapRequest = asBitmap()
                    .load(source)
                    .apply(reqOptions)
                    .timeout(6000)

                // Each optional step reassigns bitmapRequest so that the builder returned by Glide
                // is the one used afterwards.
                scaleType?.let { strategy -> bitmapRequest = bitmapRequest.diskCacheStrategy(strategy) }
                if (skipMemoryCache) {
                    bitmapRequest = bitmapRequest.skipMemoryCache(true)
                }
                blurConfig?.let { config ->
                    bitmapRequest = bitmapRequest.transform(
                        BlurTransformation(
                            config.radius.toInt(), config.sampling.toInt()
                        )
                    )
                }
                // The stored value is the cross-fade duration.
                placeholder?.let { duration ->
                    val transition = BitmapTransitionOptions.withCrossFade(crossFadeFactory(duration))
                    bitmapRequest = bitmapRequest.transition(transition)
                }
                val onBitmapReady = bitmapListener
                if (onBitmapReady != null) {
                    // Only one listener is attached, because listener() replaces any earlier one,
                    // so the bitmap callback takes priority over loadListener; fallbackAction may
                    // be null here.
                    bitmapRequest = bitmapRequest.listener(bitmapReadyListener(fallbackAction, onBitmapReady))
                } else {
                    loadListener?.let { bitmapRequest = bitmapRequest.listener(BitmapLoadResultListener(it)) }
                }
                // The thumbnail uses its own URL but the same options, always skips the memory
                // cache and reports only to its own listener.
                thumbnailConfig?.let { config ->
                    var thumbRequest = asBitmap()
                        .load(config.url)
                        .apply(reqOptions)
                        .timeout(6000)
                        .skipMemoryCache(true)
                        .sizeMultiplier(1.0f / config.sizeDivisor)
                    config.listener?.let { thumbRequest = thumbRequest.listener(BitmapLoadResultListener(it)) }
                    bitmapRequest = bitmapRequest.thumbnail(thumbRequest)
                }
                // into(imageView) starts the load and cancels any earlier request on that view.
                bitmapRequest.into(imageView)

            } else {
                // Mirrors the bitmap path, except that there is no bitmap callback and only
                // loadListener is wired.
                var drawableRequest = asDrawable()
                    .load(source)
                    .apply(reqOptions)
                    .timeout(6000)
                scaleType?.let { strategy -> drawableRequest = drawableRequest.diskCacheStrategy(strategy) }
                if (skipMemoryCache) {
                    drawableRequest = drawableRequest.skipMemoryCache(true)
                }
                blurConfig?.let { config -> drawableRequest = drawableRequest.transform(
                    BlurTransformation(config.radius.toInt(), config.sampling.toInt())
                ) }
                placeholder?.let { duration ->
                    drawableRequest = drawableRequest.transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory(duration)))
                }
                loadListener?.let { drawableRequest = drawableRequest.listener(
                    BooleanLoadListener(it)
                ) }
                thumbnailConfig?.let { config ->
                    var thumbRequest = load(config.url)
                        .apply(reqOptions)
                        .timeout(6000)
                        .skipMemoryCache(true)
                        .sizeMultiplier(1.0f / config.sizeDivisor)
                    config.listener?.let { thumbRequest = thumbRequest.listener(BooleanLoadListener(it)) }
                    drawableRequest = drawableRequest.thumbnail(thumbRequest)
                }
                drawableRequest.into(imageView)
            }
        }
    }

    fun downsample(): ImageRequestBuilder = apply {
        // Applies Glide's center-crop transform to the shared options.
        requestOptions.centerCrop()
    }

    /** Scales the image to fit inside the view, keeping its aspect ratio. */
    fun fitCenter(): ImageRequestBuilder = apply {
        requestOptions.fitCenter()
    }

    fun setCenterCrop(): ImageRequestBuilder = apply {
        // Only sets the disk cache strategy to AUTOMATIC; no crop is applied.
        this.scaleType = DiskCacheStrategy.AUTOMATIC
    }

    fun setWidth(px: Int): ImageRequestBuilder = apply {
        // Keeps whatever height is already stored, so width and height can be set in either order.
        requestOptions.override(px, requestOptions.overrideHeight)
    }

    fun setHeight(px: Int): ImageRequestBuilder = apply {
        requestOptions.override(requestOptions.overrideWidth, px)
    }

    /**
     * The int is the model, so Glide treats it as a resource id.
     */
    fun loadResource(layout: Int): Unit {
        loadImage(layout)
    }

    // Drops URIs without a scheme, local URIs without a path and web URIs without a host.
    fun loadUri(uri: Uri?): Unit {
        val scheme = uri?.scheme
        val filtered = when {
            // For example, "https:/a.png" has a scheme but no authority, so null is passed on
            // instead of the URI.
            uri == null || scheme.isNullOrEmpty() -> null
            (scheme == "content" || scheme == "file") && uri.path.isNullOrEmpty() -> null
            (scheme == "http" || scheme == "https") && uri.authority.isNullOrEmpty() -> null
            else -> uri
        }
        loadImage(filtered)
    }

    // The value is the placeholder drawable shown while loading: callers pass a drawable id.
    fun setRotation(degrees: Int): ImageRequestBuilder = apply {
        // Because it goes into the shared options, the thumbnail request gets this placeholder
        // too.
        requestOptions.placeholder(degrees)
    }

    fun setThumbnail(
        url: String, sizeDivisor: Int, listener: ((Boolean) -> Unit)?
    ): ImageRequestBuilder = apply {
        // sizeDivisor is narrowed to a byte, so values above 127 wrap.
        thumbnailConfig = ThumbnailConfig(url, sizeDivisor.toByte(), listener)
    }

    /** A cross-fade of [duration] ms that does not fade the placeholder out. */
    private fun crossFadeFactory(duration: Int): DrawableCrossFadeFactory =
        DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(false).build()

    /** Hands the loaded bitmap to [onBitmapReady]; a failed load runs [onFailed] instead. */
    private fun bitmapReadyListener(onFailed: (() -> Unit)?, onBitmapReady: (Bitmap?) -> Unit) =
        object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                onFailed?.invoke()
                // Returning false lets Glide go on to show its error handling on the view.
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onBitmapReady(resource)
                // Returning false lets Glide still set the bitmap on the ImageView after the
                // callback.
                return false
            }
        }
}
