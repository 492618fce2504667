/*
 * Crops a bitmap on the IO dispatcher, compresses it to JPEG and writes it to a timestamped file
 * in the activity's cache dir. It then returns the file path as the activity result and finishes,
 * or shows a crop error when writing failed.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import com.daltarel.freepik.core.platform.crop.CropActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfirmCropAction(
    private val source: Bitmap,
    private val rect: Rect,
    private val activity: CropActivity,
) {
    suspend fun confirmCrop() {
        val path = withContext(Dispatchers.IO) {
            val dst = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
            val result = try {
                val outFile = File(activity.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
                // A positive extra_max_bytes switches to size-limited compression; a missing or
                // zero value uses a fixed quality of 92.
                val maxBytes = activity.intent.getLongExtra("extra_max_bytes", 0L)
                val baos = if (maxBytes > 0L) {
                    CropActivity.compressToMaxBytes(maxBytes, dst)
                } else {
                    ByteArrayOutputStream().also {
                        dst.compress(Bitmap.CompressFormat.JPEG, 92, it)
                    }
                }
                FileOutputStream(outFile).use {
                    it.write(baos.toByteArray())
                }
                outFile.absolutePath
            } catch (e: Exception) {
                null
            }
            // createBitmap can return the source itself, which the caller still owns, so only a
            // new copy is recycled.
            if (dst != source) dst.recycle()
            result
        }

        if (path != null) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_result_path", path))
            activity.finish()
        } else {
            activity.showCropError()
        }
    }
}
