package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Collects options only. Nothing loads until setFilter, loadResource or loadUri calls loadImage,
 * and each of those starts a new request into imageView.
 */
class ImageRequestBuilder(private val imageView: ImageView) : ResourceProvider2 {

    /**
     * Radius and sampling are narrowed with toByte, so values above 127 wrap; for example, 200
     * becomes -56.
     */
    data class BlurConfig(val radius: Byte, val sampling: Byte)

    /**
     * sizeDivisor is also narrowed to a Byte, and the thumbnail is scaled by 1 / sizeDivisor.
     */
    data class ThumbnailConfig(
        val url: String, val sizeDivisor: Byte, val listener: ((Boolean) -> Unit)?
    )

    private var thumbnailConfig: ThumbnailConfig? = null
    private val requestOptions: CachedValue = CachedValue()
    private var placeholder: Int? = null
    private var asBitmap: Boolean = false
    private var scaleType: CacheStrategy? = null
    private var blurConfig: BlurConfig? = null
    private var skipMemoryCache: Boolean = false
    private var loadListener: ((Boolean) -> Unit)? = null
    private var bitmapListener: ((Bitmap?) -> Unit)? = null
    private var fallbackAction: (() -> Unit)? = null
    override fun fetchPage(page: Int, value: Int): ImageRequestBuilder = apply {
        requestOptions.override(page, value)
    }

    /**
     * Switches to the bitmap path. When onBitmapReady is set, it replaces loadListener on that
     * path, and failCallback only reaches ImageLoadListener2.
     */
    override fun fetchWithFilter(failCallback: () -> Unit, onBitmapReady: (Bitmap?) -> Unit):
            ImageRequestBuilder {
        asBitmap = true
        bitmapListener = onBitmapReady
        fallbackAction = failCallback
        return this
    }

    override fun fetchById(layout: Int): ImageRequestBuilder = apply {
        this.placeholder = layout
    }

    override fun setFilter(filter: String): Unit {
        loadImage(filter)
    }

    fun setBlur(radius: Int, sampling: Int): ImageRequestBuilder = apply {
        this.blurConfig = BlurConfig(radius.toByte(), sampling.toByte())
    }

    private fun loadImage(source: Any?) {
        val useBitmap = asBitmap
        val reqOptions = requestOptions
        Glide.with(imageView.context).apply {
            if (useBitmap) {
                // The 6000 is Glide's timeout in milliseconds. The thumbnail requests use the same
                // limit.
                var bitmapRequest = asBitmap()
                    .load(source)
                    .apply(reqOptions)
                    .timeout(6000)

                scaleType?.let { strategy -> bitmapRequest = bitmapRequest.scaleType(strategy) }
                if (skipMemoryCache) {
                    bitmapRequest = bitmapRequest.skipMemoryCache(true)
                }
                blurConfig?.let { config ->
                    bitmapRequest = bitmapRequest.transform(
                        BlurTransformation(
                            config.radius, config.sampling
                        ), true
                    )
                }
                // The stored value is the cross-fade duration.
                placeholder?.let { duration ->
                    val transition = BitmapTransition()
                    transition.transitionFactory = BitmapTransitionFactory(CrossFadeFactory(duration, false))
                    bitmapRequest = bitmapRequest.transition(transition)
                }
                // A bitmap listener takes precedence: loadListener is attached only when none was
                // given.
                val onBitmapReady = bitmapListener
                if (onBitmapReady != null) {
                    bitmapRequest = bitmapRequest.listener(
                        ImageLoadListener2(fallbackAction, onBitmapReady)
                    )
                } else {
                    loadListener?.let { bitmapRequest = bitmapRequest.listener(BooleanLoadListener(it)) }
                }
                // The thumbnail skips the memory cache and loads at 1 / sizeDivisor of the size;
                // for example, 4 gives 0.25. A divisor of 0 gives an infinite multiplier.
                thumbnailConfig?.let { config ->
                    var thumbRequest = asBitmap()
                        .load(config.url)
                        .apply(reqOptions)
                        .timeout(6000)
                        .skipMemoryCache(true)
                        .sizeMultiplier(1.0f / config.sizeDivisor)
                    config.listener?.let { thumbRequest = thumbRequest.listener(BooleanLoadListener(it)) }
                    bitmapRequest = bitmapRequest.thumbnail(thumbRequest)
                }
                bitmapRequest.into(imageView)

            } else {
                // The drawable path never uses bitmapListener or fallbackAction.
                var drawableRequest = asDrawable()
                    .load(source)
                    .apply(reqOptions)
                    .timeout(6000)
                scaleType?.let { strategy -> drawableRequest = drawableRequest.scaleType(strategy) }
                if (skipMemoryCache) {
                    drawableRequest = drawableRequest.skipMemoryCache(true)
                }
                blurConfig?.let { config -> drawableRequest = drawableRequest.transform(
                    BlurTransformation(config.radius, config.sampling), true
                ) }
                placeholder?.let { duration ->
                    val transition = DrawableTransition()
                    transition.transitionFactory = CrossFadeFactory(duration, false)
                    drawableRequest = drawableRequest.transition(transition)
                }
                loadListener?.let { drawableRequest = drawableRequest.listener(
                    DrawableLoadListener(it)
                ) }
                thumbnailConfig?.let { config ->
                    var thumbRequest = load(config.url)
                        .apply(reqOptions)
                        .timeout(6000)
                        .skipMemoryCache(true)
                        .sizeMultiplier(1.0f / config.sizeDivisor)
                    config.listener?.let { thumbRequest = thumbRequest.listener(DrawableLoadListener(it)) }
                    drawableRequest = drawableRequest.thumbnail(thumbRequest)
                }
                drawableRequest.into(imageView)
            }
        }
    }

    fun downsample(): ImageRequestBuilder = apply {
        requestOptions.scaleTransform(ScalingStrategy.CROP, CropTransformation(1.toByte()))
    }

    fun setCenterCrop(): ImageRequestBuilder = apply {
        this.scaleType = CacheStrategy.AUTOMATIC
    }

    fun setWidth(px: Int): ImageRequestBuilder = apply {
        requestOptions.width(px)
    }

    fun setHeight(px: Int): ImageRequestBuilder = apply {
        requestOptions.height(px)
    }

    fun loadResource(layout: Int): Unit {
        loadImage(layout)
    }

    // Drops URIs without a scheme, local URIs without a path and web URIs without a host.
    fun loadUri(uri: Uri?): Unit {
        val scheme = uri?.scheme
        val filtered = when {
            uri == null || scheme.isNullOrEmpty() -> null
            (scheme == "content" || scheme == "file") && uri.path.isNullOrEmpty() -> null
            (scheme == "http" || scheme == "https") && uri.authority.isNullOrEmpty() -> null
            else -> uri
        }
        // A rejected URI still starts a request with a null model instead of returning, which
        // replaces whatever the view was loading.
        loadImage(filtered)
    }

    fun setRotation(degrees: Int): ImageRequestBuilder = apply {
        requestOptions.rotation(degrees)
    }

    fun setThumbnail(
        url: String, sizeDivisor: Int, listener: ((Boolean) -> Unit)?
    ): ImageRequestBuilder = apply {
        thumbnailConfig = ThumbnailConfig(url, sizeDivisor.toByte(), listener)
    }
}
