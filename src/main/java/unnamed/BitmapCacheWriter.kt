/*
 * Writes a bitmap into the app's cache directory as a quality-100 JPEG and returns a file Uri for
 * it, or null if any step throws.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream

internal class BitmapCacheWriter constructor(val context: Context) {

    fun saveBitmap(fileName: String, bitmap: Bitmap): Uri? {
        return try {
            val time = System.currentTimeMillis()
            // The current millis and a "$" are appended before the extension, so saving "shot" at
            // 1000 ms gives shot1000$.jpg.
            val file = File(context.cacheDir, fileName + time.toString() + "$" + ".jpg")
            if (file.exists()) {
                file.delete()
            }
            val cores: FileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, cores)
            cores.flush()
            cores.close()
            Uri.fromFile(file)
        } catch (ignored: Exception) {
            null
        }
    }
}
