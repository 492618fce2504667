/*
 * Wraps an android.media.Image as an UnwrappableImage. Its format, size and timestamp are captured
 * once when the wrapper is built, and close is passed to the image.
 */
package unnamed

import android.media.Image
import android.os.Build
import kotlin.reflect.KClass

public class ImageProxyImpl(
  public val image: Image,
) : UnwrappableImage {
  public val format: Int = image.format

  public val width: Int = image.width

  public val height: Int = image.height

  public val timestamp: Long = image.timestamp

  public override fun close() {
    image.close()
  }

  public override fun unwrap(type: KClass<*>): Any? {
    return when {
      type == Image::class -> image
      // Requests for any type other than Image are passed to hardwareBuffer(type) only on API
      // levels above O_MR1; older levels get null.
      Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 -> image.hardwareBuffer(type)
      else -> null
    }
  }

  public override fun toString(): String = "Image-${name(format)}-w${width}h${height}-t${timestamp}"
}
