/*
 * Reads an image's pixel size from a URI without decoding its pixels, and picks the aspect ratio
 * closest to a given value. getImageDimensions runs on the io dispatcher, gets a stream from
 * openStream based on the URI scheme, and decodes only the bounds. Both methods catch exceptions,
 * print them, and return null.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.FileInputStream
import java.io.InputStream
import kotlin.math.abs
import kotlinx.coroutines.withContext

class ImageLoader(
  val context: Context,
  val dispatcher: DispatcherProvider
) {
  val httpClient = okhttp3.OkHttpClient()

  suspend fun getImageDimensions(uri: Uri): Pair<Int, Int>? = withContext(dispatcher.io) {
    try {
      val inputStream = openStream(uri) ?: return@withContext null

      val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
      }

      inputStream.use {
        BitmapFactory.decodeStream(it, null, options)
      }

      // When decoding fails, the output sizes are left non-positive, so null is returned instead
      // of a zero size.
      if (options.outWidth > 0 && options.outHeight > 0) {
        options.outWidth to options.outHeight
      } else {
        null
      }
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  fun openStream(uri: Uri): InputStream? {
    return try {
      when (uri.scheme) {
        "http", "https" -> {
          val request = okhttp3.Request.Builder()
            .apply { url(uri.toString()) }
            .build()

          // The call runs synchronously and goes through the Firebase Performance wrapper so it is
          // traced.
          val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
          response.body?.byteStream()
        }

        "content" -> context.contentResolver.openInputStream(uri)
        "file" -> FileInputStream(uri.path)
        else -> null
      }
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  companion object {
    /**
     * Example: aspectX 1.5 against 1:1 (difference 0.5) and 16:9 (difference about 0.28) picks
     * 16:9. A tie keeps the earlier entry, and an empty list throws.
     */
    fun findClosestAspectRatio(aspectX: Float, ratios: List<AspectRatio>): AspectRatio {
      return ratios.minByOrNull { recipe ->
             val imageRatio = recipe.width.toFloat() / recipe.height.toFloat()
             abs(aspectX - imageRatio)
           }
           ?: ratios.lastOrNull()
           ?: error("No aspect ratios available")
    }
  }
}
