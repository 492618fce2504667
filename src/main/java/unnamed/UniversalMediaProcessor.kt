package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlin.math.roundToInt

/** Fits an image to a model's frame constraints (aspect range, size bounds) before upload. */
object UniversalMediaProcessor {

    /**
     * Decodes source, crops it into the allowed aspect range when forceCrop is set or it falls
     * outside, scales it down into the max bounds and hands the JPEG bytes to write. False when
     * the bytes do not decode.
     */
    fun processToBuffer(
        context: Context,
        source: ByteArray,
        constraints: ImageConstraints,
        forceCrop: Boolean,
        write: (ByteArray) -> Unit
    ): Boolean {
        var bitmap = BitmapFactory.decodeByteArray(source, 0, source.size) ?: return false
        val ratio = bitmap.width.toDouble() / bitmap.height
        val range = constraints.aspectRatio
        val target = when {
            range?.min != null && ratio < range.min -> range.min
            range?.max != null && ratio > range.max -> range.max
            else -> null
        }
        if (target != null && (forceCrop || target != ratio)) {
            val w = min(bitmap.width, (bitmap.height * target).roundToInt()).coerceAtLeast(1)
            val h = min(bitmap.height, (bitmap.width / target).roundToInt()).coerceAtLeast(1)
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
        }
        val scale = min(
            constraints.maxWidth?.let { it.toDouble() / bitmap.width } ?: 1.0,
            constraints.maxHeight?.let { it.toDouble() / bitmap.height } ?: 1.0
        )
        if (scale < 1.0) {
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).roundToInt().coerceAtLeast(1),
                (bitmap.height * scale).roundToInt().coerceAtLeast(1),
                true
            )
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        write(out.toByteArray())
        return true
    }
}
