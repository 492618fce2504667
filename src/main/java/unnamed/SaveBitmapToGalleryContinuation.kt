/*
 * Writes a bitmap as a full-quality PNG into the shared Pictures collection through MediaStore and
 * reports the result as a Boolean; any exception is printed and turned into false instead of being
 * thrown.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore

fun saveBitmapToGallery(
    context: Context,
    bitmap: Bitmap,
    fileName: String,
    folder: String
): Boolean {
    val contentResolver = context.contentResolver
    return try {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // Places the entry under Pictures/folder, so folder "Art" gives Pictures/Art.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$folder")
        }

        val uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        // A null URI means the insert failed, so the function returns false without writing.
        uri?.let {
            contentResolver.openOutputStream(it)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            true
        } ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
