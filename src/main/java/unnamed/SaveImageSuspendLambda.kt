/*
 * Saves the held bitmap as a JPEG or PNG in a named folder under the app's external pictures
 * directory, then makes it visible to the gallery. It runs as a single-step coroutine body: invoke
 * builds a new copy through create and runs invokeSuspend at once, which does all the work in
 * state 0 and returns Unit. On Android Q and later the bitmap is compressed again into a new
 * MediaStore entry under Pictures/folder. On older versions a media-scanner broadcast is sent for
 * the written file.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File

/**
 * This class is a suspending lambda for saving the [bitmap]
 * to the local storage.
 */

class SaveImageSuspendLambda(
    private val context: SaveImageContext,
    private val folder: String,
    private val base64Data: String,
    private val bitmap: ObjectHolder<Bitmap?>,
    completion: CoroutineContinuation<in SaveImageSuspendLambda>,
) : SuspendBlock(2, completion as CoroutineContinuation<Any?>), TwoArgFunction {

    /**
     * This is the coroutine state. Only 0 is handled, and any other value ends in an illegal-state
     * error.
     */
    private var label = 0

    /**
     * Copies every captured value into a new instance bound to the given completion; the value
     * argument is ignored.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return SaveImageSuspendLambda(
            context,
            folder,
            base64Data,
            bitmap,
            completion as CoroutineContinuation<in SaveImageSuspendLambda>
        ) as CoroutineContinuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as CoroutineContinuation<*>) as SaveImageSuspendLambda)
            .invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            val appContext = context.appContext

            val folderDir = File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder)
            folderDir.mkdirs()

            // JPEG is chosen only when TextSearch.matches reports a match for "image/jpeg" in
            // base64Data, and every other input is treated as PNG.
            val mimeType = if (TextSearch.matches(base64Data, "image/jpeg", false)) {
                "image/jpeg"
            } else {
                "image/png"
            }

            val fileExtension = if (mimeType == "image/jpeg") {
                "jpg"
            } else if (mimeType == "image/png") {
                "png"
            } else {
                "file"
            }

            // The name is built from the current epoch milliseconds plus the extension, for
            // example image_<millis>.png for a PNG.
            val filename = "image_${System.currentTimeMillis()}.$fileExtension"

            val imageFile = File(folderDir, filename)
            val outputStream = SentryFileOutputStream.Factory.create(
                imageFile.outputStream(),
                imageFile
            )

            // Compresses at quality 100. With a null bitmap nothing is written, and an empty file
            // remains after the flush and close.
            bitmap.element?.compress(
                when (mimeType) {
                    "image/jpeg" -> {
                        Bitmap.CompressFormat.JPEG
                    }

                    "image/png" -> {
                        Bitmap.CompressFormat.PNG
                    }

                    else -> {
                        Bitmap.CompressFormat.PNG
                    }
                },
                100,
                outputStream
            )
            outputStream.flush()
            outputStream.close()

            // * To show on Gallery
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The display name, MIME type and relative path place the entry under
                // Pictures/folder in shared storage.
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                    put(
                        MediaStore.Images.Media.MIME_TYPE,
                        mimeType
                    )
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/" + folder
                    )
                }
                val uri =
                    appContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If insert returns null or no output stream opens, nothing is written to the
                // MediaStore, and use closes the stream after compressing.
                uri?.let { imageUri ->
                    appContext.contentResolver.openOutputStream(imageUri)?.use { out ->
                        bitmap.element?.compress(
                            when (mimeType) {
                                "image/jpeg" -> {
                                    Bitmap.CompressFormat.JPEG
                                }

                                "image/png" -> {
                                    Bitmap.CompressFormat.PNG
                                }

                                else -> {
                                    Bitmap.CompressFormat.PNG
                                }
                            },
                            100,
                            out
                        )
                    }
                }
            } else {
                // Older versions get a scan request for the app-specific file itself.
                appContext.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(imageFile)
                    )
                )
            }
            return UnitResult.INSTANCE
        }
        // Any label other than 0 means resume came before invoke, and the null return is reached
        // only if throwIllegalState comes back.
        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
