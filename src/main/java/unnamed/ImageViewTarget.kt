package unnamed

import android.widget.ImageView
import coil.load

/** Loads an image URL into an ImageView with a crossfade and an error drawable. */
class ImageViewTarget(private val imageView: ImageView) {
    var crossfadePx: Int = 0
    var errorDrawable: Int = 0

    fun loadUrl(url: String) {
        imageView.load(url) {
            if (crossfadePx > 0) crossfade(crossfadePx)
            if (errorDrawable != 0) error(errorDrawable)
        }
    }
}
