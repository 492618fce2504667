/*
 * Handles the result of a CameraX capture written to photoFile. On success it reads the EXIF
 * orientation. When that orientation is not normal, it rewrites the JPEG with pixels corrected by
 * BitmapOrientationUtils.correct, mirrors them for the front lens when a corrected copy was
 * produced, and resets the orientation tag. It then builds a content URI through the app's
 * FileProvider authority and opens the activity's photo preview with it. Failures while correcting
 * are swallowed, so the preview still opens on the saved file. A capture error shows a snackbar on
 * the activity's root view.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.daltarel.freepik.R
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity
import java.io.File

class PhotoSavedCallback(
    private val activity: CameraActivity,
    private val photoFile: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(result: ImageCapture.OutputFileResults) {
        val file = photoFile
        // This is read when the save completes, so it reflects the activity's lens at that moment.
        val isFrontCamera = activity.lensFacing == CameraSelector.LENS_FACING_FRONT
        try {
            val exif = ExifInterface(file.absolutePath)
            val orientation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // A missing tag defaults to ORIENTATION_NORMAL, so in both cases the file is left
            // exactly as saved and is never decoded.
            if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                val originalBitmap = BitmapFactory.decodeFile(file.absolutePath)
                // If decodeFile cannot decode the file it returns null, and the correction is
                // skipped.
                if (originalBitmap != null) {
                    var correctedBitmap =
                        BitmapOrientationUtils.correct(file.absolutePath, originalBitmap)
                    // The mirror is applied only when correct returned a different bitmap.
                    // postScale(-1, 1) about the centre flips it horizontally; for a 4000x3000
                    // image the pivot is (2000, 1500), so x=0 maps to x=4000.
                    if (isFrontCamera && correctedBitmap != originalBitmap) {
                        val matrix = Matrix().apply {
                            postScale(
                                -1f, 1f,
                                correctedBitmap.width / 2f, correctedBitmap.height / 2f
                            )
                        }
                        val flipped = Bitmap.createBitmap(
                            correctedBitmap, 0, 0,
                            correctedBitmap.width, correctedBitmap.height,
                            matrix, true
                        )
                        // Once the flipped copy exists, the intermediate corrected bitmap is
                        // freed.
                        if (correctedBitmap != originalBitmap) correctedBitmap.recycle()
                        correctedBitmap = flipped
                    }
                    // When correct returned the same bitmap, nothing changed, so the original is
                    // only released and the file keeps its saved bytes.
                    if (correctedBitmap == originalBitmap) {
                        originalBitmap.recycle()
                    } else {
                        val fos = file.outputStream()
                        // The captured file is overwritten in place at JPEG quality 95.
                        correctedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos)
                        fos.flush()
                        fos.close()
                        // The tag is reset so viewers do not rotate the already rotated pixels a
                        // second time; a failure here is ignored.
                        try {
                            ExifInterface(file.absolutePath).apply {
                                setAttribute(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL.toString()
                                )
                                saveAttributes()
                            }
                        } catch (_: Exception) {
                        }
                        originalBitmap.recycle()
                        if (correctedBitmap != originalBitmap) correctedBitmap.recycle()
                    }
                }
            }
        } catch (_: Exception) {
        }
        // getUriForFile throws when the file lies outside the provider's configured paths, and in
        // that case the callback returns without opening a preview.
        val photoUri = try {
            FileProvider.getUriForFile(
                activity,
                "${activity.applicationContext.packageName}.fileprovider",
                file
            )
        } catch (_: Exception) {
            return
        }
        activity.apply { openPhotoPreview(photoUri) }
    }

    override fun onError(exception: ImageCaptureException) {
        activity.binding.root.showSnackbar(activity.resources.getString(R.string.photo_capture_failed))
    }
}
