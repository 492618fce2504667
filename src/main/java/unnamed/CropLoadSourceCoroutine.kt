/*
 * Loads the crop source by decoding the image on the IO dispatcher, then either ends the activity
 * with an error or stores the bitmap on the activity and hands it to the overlay.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.daltarel.freepik.core.platform.crop.CropActivity
import com.daltarel.freepik.core.platform.crop.CropOverlayView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Carga la imagen fuente en background y la configura en el overlay.
 */
internal class CropLoadSourceCoroutine(private val activity: CropActivity, private val uri: Uri) {
    suspend fun load() {
        val bmp: Bitmap? = withContext(Dispatchers.IO) {
            DecodeBitmapCoroutine(activity, uri).decode()
        }

        // A null binding is treated like a failed decode.
        if (bmp == null || activity.binding == null) {
            activity.finishWithError()
            return
        }

        activity.sourceBitmap = bmp
        (activity.binding!!.overlay as CropOverlayView).setBitmap(bmp)
    }
}
