package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Saves an image the web tools hand over as a data URI ("data:image/png;base64,...") or as bare
 * base64 into the gallery, under Pictures/<app name>.
 */
class DataUriHandler(private val context: Context) {

    fun saveImage(base64Data: String): Result2<Unit> =
        try {
            val payload = base64Data.substringAfter("base64,", base64Data)
            val bytes = Base64.decode(payload, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val folder = context.getString(com.daltarel.freepik.R.string.app_name)
            if (bitmap != null && saveBitmapToGallery(context, bitmap, "image_${System.currentTimeMillis()}.png", folder)) {
                Result2.Success(Unit)
            } else {
                Result2.Failure(ApiError.Failed("image not saved"))
            }
        } catch (e: IllegalArgumentException) {
            Result2.Failure(ApiError.Failed(e.message.orEmpty()))
        }
}
