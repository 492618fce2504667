/*
 * Checks that a jpg, jpeg or png file is at least 512 pixels on each side, then works out target
 * dimensions with the shorter side near 224 pixels. It decodes the image subsampled, rotates it by
 * its EXIF data and scales it to that target. The result is written as a JPEG temp file with
 * orientation 1. Failures come back as Result2.Failure with ApiError reasons rather than
 * exceptions.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Class to resize an image
 *
 */

class ImageResizer constructor(
    val scope: FallbackDataSource,
    config: ResizeConfig
) {
    @Throws(IOException::class)
    fun resizeImage(file: File): Result2<ApiError, File> {
        val extension: String? = file.absolutePath?.let { File(it).extensionOf().toKebabCase() }
        // A null extension also fails this check.
        if (extension !in listOf("jpg", "jpeg", "png")) {
            return Result2.Failure(ApiError.FileTypeFailure)
        }
        val filePath = file.absolutePath
        val specsOptions = BitmapFactory.Options()
        // With bounds-only decoding, only outWidth and outHeight are filled in and no pixel memory
        // is allocated.
        specsOptions.inJustDecodeBounds = true

        if (filePath.isNullOrEmpty()) {
            return Result2.Failure(ApiError.FileSpecsFailure)
        }
        BitmapFactory.decodeFile(File(filePath).absolutePath, specsOptions)

        val minWidth = 512 // Minimum width in pixels
        val minHeight = 512 // Minimum height in pixels
        if (specsOptions.outWidth < minWidth || specsOptions.outHeight < minHeight) {
            return Result2.Failure(ApiError.FileSpecsFailure)
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        val originalWidth = options.outWidth
        val originalHeight = options.outHeight
        val minSide: Int = 224

        val compressionTarget: Int = 1220

        val newWidth: Int
        val newHeight: Int
        if (originalWidth != originalHeight) {
            // The ratio brings the shorter side to 224. For 2000x1000 it is 1000/224 ≈ 4.46, which
            // gives 448x224.
            val ratio = min(originalWidth, originalHeight) / minSide.toFloat()
            val newWidthFull = (options.outWidth / ratio).roundToInt()
            val newHeightFull = (options.outHeight / ratio).roundToInt()


            if (options.outWidth > options.outHeight) {
                // The longer side is capped at 1220, and the shorter side is recomputed from the
                // aspect ratio so the proportions hold.
                newWidth = newWidthFull.coerceAtMost(compressionTarget)
                newHeight =
                    (newWidth * (options.outHeight / options.outWidth.toFloat())).roundToInt()
            } else {
                newHeight = newHeightFull.coerceAtMost(compressionTarget)
                newWidth =
                    (newHeight * (options.outWidth / options.outHeight.toFloat())).roundToInt()
            }
        } else {
            newWidth = minSide // Square images are scaled to the minimum side
            newHeight = minSide
        }
        val (btw, bth) = Pair(newWidth, newHeight)

        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, bitmapOptions)
        val width = bitmapOptions.outWidth
        val height = bitmapOptions.outHeight
        val scaleX = width / btw.toFloat()
        val scaleY = height / bth.toFloat()
        // The truncated larger ratio becomes the sample size: 2000/448 and 1000/224 both give 4,
        // so about 500x250 is decoded. BitmapFactory rounds other values down to a power of two.
        val scale = max(scaleX.toInt(), scaleY.toInt())
        bitmapOptions.inSampleSize = scale
        bitmapOptions.inJustDecodeBounds = false
        val orignalImage = BitmapFactory.decodeFile(file.absolutePath, bitmapOptions)
        // Rotate the original image based on the orientation in the EXIF data
        val destinationBitmap = ImageRotator.rotateByExif(file.absolutePath, orignalImage)
        // The aspect ratio is taken after rotation, so an image turned 90 degrees by EXIF gets its
        // target sides swapped.
        val ratio = destinationBitmap.width / destinationBitmap.height.toFloat()
        // max(btw, bth) goes to the longer side of the rotated bitmap. Here that is 448, and 448/2
        // gives a height of 224.
        val (targetWidth, targetHeight) = if (ratio > 1) {
            val width = max(btw, bth)
            val height = (width / ratio).toInt()
            width to height
        } else {
            val height = max(btw, bth)
            val width = (height * ratio).toInt()
            width to height
        }
        val scaledBitmap = Bitmap.createScaledBitmap(destinationBitmap, targetWidth, targetHeight,true)
        val resizedFile =  File.createTempFile("resized_image", ".jpg")
        val fos = FileOutputStream(resizedFile)
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.close()
        try {
            val exif = ExifEditor(resizedFile.absolutePath)
            // The pixels are already upright, so the tag is reset to keep viewers from rotating
            // the image again.
            exif.setAttribute("Orientation", "1")
            exif.save()
        } catch (e: Exception) {
        }

        // The rotator may return the same bitmap it was given, and recycling it twice is avoided.
        if (destinationBitmap != orignalImage) {
            destinationBitmap.recycle()
        }
        orignalImage.recycle()
        scaledBitmap.recycle()

        return Result2.Success(resizedFile)
    }
}
