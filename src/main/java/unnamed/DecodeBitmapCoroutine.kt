/*
 * Decodes a source image in two passes: first reading only its bounds, then decoding with a
 * power-of-two sample size that keeps each side at most 2048 pixels, and finally correcting
 * orientation. An exception or an unreadable size yields null, and a temporary resolved file is
 * deleted even on early return.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.daltarel.freepik.core.platform.crop.CropActivity
import java.io.File

/**
 * Rutina:
 * Decodifica el bitmap de la imagen fuente de forma optimizada, muestreando la imagen si es muy grande segun sea necesario, y corrigiendo su orientacion.
 */
internal class DecodeBitmapCoroutine (private val activity: CropActivity, private val uri: Uri) {
    suspend fun decode(): Bitmap? {
        var temporaryFile: File? = null
        return try {
            val resolved = activity.resolveSource(uri) ?: return null
            if (resolved.isTemporary) temporaryFile = resolved.file
            val path = resolved.file.absolutePath
            
            val opts = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(path, opts)
            
            // A bounds-only decode gives no bitmap, and non-positive sizes mean the file could not
            // be read as an image.
            if (opts.outWidth <= 0 || opts.outHeight <= 0) null
            else {
                val maxDim = 2048
                var sampleSize = 1
                // Example: a 5000x3000 image gets sampleSize 4, because 5000/2=2500 still exceeds
                // 2048 while 5000/4=1250 does not.
                while (opts.outWidth / sampleSize > maxDim ||
                    opts.outHeight / sampleSize > maxDim
                ) {
                    sampleSize *= 2
                }
                
                val loadOpts = BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                }
                val original = BitmapFactory.decodeFile(path, loadOpts)
                
                if (original == null) null
                else CropActivity.correctOrientation(path, original)
            }
        } catch (e: Exception) {
            null
        } finally {
            temporaryFile?.delete()
        }
    }
}
