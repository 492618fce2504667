/*
 * Packs colors into Compose's 64-bit color longs and wraps Compose color operations that read and
 * write those longs. sRGB colors take 8-bit ARGB in the upper half; other spaces take three
 * half-float channels, a 10-bit alpha and a 6-bit color space id. The layout helpers size cards
 * from display metrics and build a view-to-window matrix. The filters match creation modifiers to
 * views by model type and parsed id. createPowerOf2Array picks a byte, short or int bucket table
 * that findHashIndex reaches only through readHashEntry and writeHashEntry.
 */
package unnamed

import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.graphics.toArgb
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

const val CONSTANT_ALPHA = 0

const val CONSTANT_KAPPA = 0

const val CONSTANT_DELTA = 0

const val CONSTANT_PI = 0

const val CONSTANT_LAMBDA = 0

const val CONSTANT_ZETA = 0

const val CONSTANT_NU = 0

const val CONSTANT_BETA = 0

const val CONSTANT_ETA = 0

const val CONSTANT_MU = 0

const val CONSTANT_EPSILON = 0

const val CONSTANT_XI = 0

const val CONSTANT_THETA = 0

const val CONSTANT_RHO = 0

const val CONSTANT_SIGMA = 0

const val CONSTANT_GAMMA = 0

const val CONSTANT_TAU = 0

const val CONSTANT_IOTA = 0

const val CONSTANT_OMICRON = 0

/**
 * Clamps each channel first: red, green and blue to the color space's per-component min and max,
 * and alpha to 0..1. It then packs them as packColorLong does, so any out-of-range input still
 * yields a well-formed long.
 */
fun packColorHalves(redInput: Float, greenInput: Float, blueInput: Float, alphaInput: Float, colorSpace: ColorSpace2): Long {
    var red = redInput
    var green = greenInput
    var blue = blueInput
    var alpha = alphaInput
    // sRGB colors are stored as clamped 8-bit ARGB in the upper 32 bits
    if (colorSpace.isSrgb()) {
        if (alpha < 0.0f) alpha = 0.0f
        // Rounds to nearest by adding 0.5 before truncating; for example alpha 1.0 gives 255.5,
        // which becomes 255, shifted into bits 24..31.
        val a8 = (if (alpha > 1.0f) 1.0f else alpha) * 255.0f + 0.5f
        val a32 = a8.toInt() shl 24
        if (red < 0.0f) red = 0.0f
        val r16 = (if (red > 1.0f) 1.0f else red) * 255.0f + 0.5f
        val argb = a32 or (r16.toInt() shl 16)
        if (green < 0.0f) green = 0.0f
        val g = (if (green > 1.0f) 1.0f else green) * 255.0f + 0.5f
        val argb2 = argb or (g.toInt() shl 8)
        if (blue < 0.0f) blue = 0.0f
        val b = (if (blue > 1.0f) 1.0f else blue) * 255.0f + 0.5f
        val argb3 = argb2 or b.toInt()
        return argb3.toLong() shl 32
    }
    // Other color spaces store each clamped channel as a half float, a 10-bit alpha and the color space id
    val compType = colorSpace.id
    // Any id of -1 is rejected here, before any channel is converted.
    if (compType == -1) {
        throw IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces")
    }
    red = if (red < colorSpace.getMinValue(0)) colorSpace.getMinValue(0) else red
    red = if (red > colorSpace.getMaxValue(0)) colorSpace.getMaxValue(0) else red
    // Splits the IEEE 754 float into sign (bit 31), 8-bit biased exponent and 23-bit mantissa, so
    // it can be rebuilt as a 16-bit half float.
    val rBits = red.toRawBits()
    val rSign = rBits ushr 31
    var rExp = (rBits ushr 23) and 255
    val rMant = rBits and 8388607
    // Exponent 255 means infinity or NaN; the half keeps exponent 31, and a nonzero mantissa sets
    // bit 9 so that NaN stays NaN.
    val rHalf = if (rExp == 255) {
        val r = 31 shl 10 or (rSign shl 15)
        if (rMant != 0) r or 512 else r
    } else {
        // Rebiases the exponent from the float bias 127 to the half bias 15; for example 1.0f has
        // exponent 127, which becomes 15.
        rExp -= 112
        when {
            rExp >= 31 -> 49 shl 10 or (rSign shl 15)
            // Values too small for a normal half become subnormal. The implicit leading bit is
            // restored and shifted right by 1 - exponent, then rounded on bit 12. Below -10 the
            // result is a signed zero.
            rExp <= 0 -> {
                var r = 0
                if (rExp >= -10) {
                    val rMant2 = rMant or 8388608 shr 1 - rExp
                    r = if (rMant2 and 4096 != 0) rMant2 + 8192 else rMant2
                    r = r shr 13
                }
                r or (rSign shl 15)
            }
            else -> {
                // Normal case: exponent in bits 10..14 and the top 10 mantissa bits. For 1.0f this
                // gives 15 shl 10 = 15360 (0x3C00).
                var r = rExp shl 10 or (rMant shr 13)
                // Rounds half up on the first dropped mantissa bit. A carry out of the mantissa
                // correctly bumps the exponent.
                if (rBits and 4096 != 0) r += 1
                r or (rSign shl 15)
            }
        }.toShort()
    }
    // Same conversion as red, bounded by component 1's range.
    green = if (green < colorSpace.getMinValue(1)) colorSpace.getMinValue(1) else green
    green = if (green > colorSpace.getMaxValue(1)) colorSpace.getMaxValue(1) else green
    val gBits = green.toRawBits()
    val gSign = gBits ushr 31
    var gExp = (gBits ushr 23) and 255
    val gMant = gBits and 8388607
    val gHalf = if (gExp == 255) {
        val r = 31 shl 10 or (gSign shl 15)
        if (gMant != 0) r or 512 else r
    } else {
        gExp -= 112
        when {
            gExp >= 31 -> 49 shl 10 or (gSign shl 15)
            gExp <= 0 -> {
                var r = 0
                if (gExp >= -10) {
                    val gMant2 = gMant or 8388608 shr 1 - gExp
                    r = if (gMant2 and 4096 != 0) gMant2 + 8192 else gMant2
                    r = r shr 13
                }
                r or (gSign shl 15)
            }
            else -> {
                var r = gExp shl 10 or (gMant shr 13)
                if (gBits and 4096 != 0) r += 1
                r or (gSign shl 15)
            }
        }.toShort()
    }
    // Same conversion as red, bounded by component 2's range.
    blue = if (blue < colorSpace.getMinValue(2)) colorSpace.getMinValue(2) else blue
    blue = if (blue > colorSpace.getMaxValue(2)) colorSpace.getMaxValue(2) else blue
    val bBits = blue.toRawBits()
    val bSign = bBits ushr 31
    var bExp = (bBits ushr 23) and 255
    val bMant = bBits and 8388607
    val bHalf = if (bExp == 255) {
        val r = 31 shl 10 or (bSign shl 15)
        if (bMant != 0) r or 512 else r
    } else {
        bExp -= 112
        when {
            bExp >= 31 -> 49 shl 10 or (bSign shl 15)
            bExp <= 0 -> {
                var r = 0
                if (bExp >= -10) {
                    val bMant2 = bMant or 8388608 shr 1 - bExp
                    r = if (bMant2 and 4096 != 0) bMant2 + 8192 else bMant2
                    r = r shr 13
                }
                r or (bSign shl 15)
            }
            else -> {
                var r = bExp shl 10 or (bMant shr 13)
                if (bBits and 4096 != 0) r += 1
                r or (bSign shl 15)
            }
        }.toShort()
    }
    alpha = if (alpha < 0.0f) 0.0f else alpha
    alpha = if (alpha > 1.0f) 1.0f else alpha
    // Alpha is quantized to 10 bits. For example, 0.5 becomes 0.5 * 1023 + 0.5 = 512.
    val a10 = alpha * 1023.0f + 0.5f
    val a10Int = a10.toInt() and 1023
    val eotf = compType.toLong()
    // Layout from high to low: red half in bits 48..63, green in 32..47, blue in 16..31, alpha in
    // 6..15, and the color space id in 0..5. Each half is masked to 16 bits so a negative Short
    // does not sign-extend over the other fields.
    return rHalf.toLong() and 65535L shl 48 or
            (gHalf.toLong() and 65535L shl 32) or
            (bHalf.toLong() and 65535L shl 16) or
            (a10Int.toLong() shl 6) or
            (eotf and 63L)
}

/**
 * The mask keeps a negative Int, such as opaque 0xFF000000, from sign-extending into the upper
 * bits before the shift.
 */
fun intToHighLong(v: Int): Long = v.toLong() and 4294967295L shl 32

/**
 * Forces alpha to 255 and masks each channel to its low 8 bits, so r = 256 packs as 0, not into
 * the alpha byte.
 */
fun packOpaqueRgb(r: Int, g: Int, b: Int): Long {
    val a = 255 shl 24
    val rC = (r and 255) shl 16
    val gC = (g and 255) shl 8
    val bC = b and 255
    val argb = a or rC or gC or bC
    return intToHighLong(argb)
}

fun shiftLeft32(value: Long): Long = value shl 32

/**
 * Uses the same layout as packColorHalves but clamps only alpha. Red, green and blue must already
 * be in range: in the sRGB path a value above 1.0 carries into the next channel's bits. The -1 id
 * is not checked here.
 */
fun packColorLong(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace2): Long {
    if (colorSpace.isSrgb()) {
        val ai = (alpha * 255.0f + 0.5f).toInt()
        val k1 = ai shl 24
        val i1 = (red * 255.0f + 0.5f).toInt()
        val k2 = k1 or (i1 shl 16)
        val j1 = (green * 255.0f + 0.5f).toInt()
        val l2 = k2 or (j1 shl 8)
        val k3 = (blue * 255.0f + 0.5f).toInt()
        val l3 = l2 or k3
        // The unsigned mask is needed because a packed alpha of 128 or more makes the Int
        // negative.
        val l1 = l3.toLong() and 4294967295L
        return shiftLeft32(l1)
    }
    val compType = colorSpace.id
    // The half-float conversion matches packColorHalves step for step, working on the unclamped
    // input.
    val rSign = red.toRawBits() ushr 31
    var rExp = (red.toRawBits() ushr 23) and 255
    val rMant = red.toRawBits() and 8388607
    val rHalf = if (rExp == 255) {
        val r = 31 shl 10 or (rSign shl 15)
        if (rMant != 0) r or 512 else r
    } else {
        rExp -= 112
        when {
            rExp >= 31 -> 49 shl 10 or (rSign shl 15)
            rExp <= 0 -> {
                var r = 0
                if (rExp >= -10) {
                    val rMant2 = rMant or 8388608 shr 1 - rExp
                    r = if (rMant2 and 4096 != 0) rMant2 + 8192 else rMant2
                    r = r shr 13
                }
                r or (rSign shl 15)
            }
            else -> {
                var r = rExp shl 10 or (rMant shr 13)
                if (red.toRawBits() and 4096 != 0) r += 1
                r or (rSign shl 15)
            }
        }.toShort()
    }
    val gSign = green.toRawBits() ushr 31
    var gExp = (green.toRawBits() ushr 23) and 255
    val gMant = green.toRawBits() and 8388607
    val gHalf = if (gExp == 255) {
        val r = 31 shl 10 or (gSign shl 15)
        if (gMant != 0) r or 512 else r
    } else {
        gExp -= 112
        when {
            gExp >= 31 -> 49 shl 10 or (gSign shl 15)
            gExp <= 0 -> {
                var r = 0
                if (gExp >= -10) {
                    val gMant2 = gMant or 8388608 shr 1 - gExp
                    r = if (gMant2 and 4096 != 0) gMant2 + 8192 else gMant2
                    r = r shr 13
                }
                r or (gSign shl 15)
            }
            else -> {
                var r = gExp shl 10 or (gMant shr 13)
                if (green.toRawBits() and 4096 != 0) r += 1
                r or (gSign shl 15)
            }
        }.toShort()
    }
    val bSign = blue.toRawBits() ushr 31
    var bExp = (blue.toRawBits() ushr 23) and 255
    val bMant = blue.toRawBits() and 8388607
    val bHalf = if (bExp == 255) {
        val r = 31 shl 10 or (bSign shl 15)
        if (bMant != 0) r or 512 else r
    } else {
        bExp -= 112
        when {
            bExp >= 31 -> 49 shl 10 or (bSign shl 15)
            bExp <= 0 -> {
                var r = 0
                if (bExp >= -10) {
                    val bMant2 = bMant or 8388608 shr 1 - bExp
                    r = if (bMant2 and 4096 != 0) bMant2 + 8192 else bMant2
                    r = r shr 13
                }
                r or (bSign shl 15)
            }
            else -> {
                var r = bExp shl 10 or (bMant shr 13)
                if (blue.toRawBits() and 4096 != 0) r += 1
                r or (bSign shl 15)
            }
        }.toShort()
    }
    // Alpha is clamped to 0..1 here even though the color channels are not.
    val alpha10 = (alpha.coerceAtLeast(0.0f).coerceAtMost(1.0f) * 1023.0f + 0.5f).toInt() and 1023
    // The fields do not overlap, so the order of the or terms does not change the result.
    return (compType.toLong() and 63L) or
            (rHalf.toLong() and 65535L shl 48) or
            (gHalf.toLong() and 65535L shl 32) or
            (bHalf.toLong() and 65535L shl 16) or
            (alpha10.toLong() shl 6)
}

/**
 * Subtracts 16dp of padding on each side and keeps 85% of the remainder. For example, a 1080 px
 * width at density 3 gives (1080 - 96) * 0.85 = 836.4.
 */
fun getCardWidth(context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    val horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, displayMetrics) * 2f
    return (displayMetrics.widthPixels.toFloat() - horizontalPadding) * 0.85f
}

/**
 * Searches every model of every AiModelItem and takes the first whose mode equals the style's
 * mode. A match that is not allowed yields null without trying the fallback. In both allowed
 * paths, imagesTagged is replaced by the given attachments.
 */
fun resolveTextStyle(style: ImageGeneratorAiModeView?, attachments: List<TaggedImageReference>, availableModels: List<AiModelItem>): References? {
    val styleMode = style?.mode
    val modelStyle = if (style != null && styleMode != null) {
        availableModels.flatMap { it.models }.firstOrNull { it.mode == styleMode }?.references
    } else {
        null
    }
    // A matching model mode decides alone; the view's own references are only a fallback
    if (modelStyle != null) {
        return if (modelStyle.allowed == true) modelStyle.copy(imagesTagged = attachments) else null
    }
    val references = style?.references
    return if (references != null && references.allowed == true) {
        References(
            references.allowed,
            references.required,
            references.limit,
            imagesTagged = attachments
        )
    } else {
        null
    }
}

/**
 * On the error path, a failure while closing is attached to the original throwable as suppressed,
 * so the first error is kept. Without a throwable, an exception from close propagates to the
 * caller.
 */
fun closeWithException(closeable: Closeable?, throwable: Throwable?) {
    if (closeable == null) return
    if (throwable == null) {
        closeable.close()
    } else {
        try {
            closeable.close()
        } catch (e: Throwable) {
            throwable.addSuppressed(e)
        }
    }
}

/**
 * The Long is reinterpreted bit for bit as ULong, so longs with the top bit set, such as sRGB
 * colors with alpha of 128 or more, keep their meaning.
 */
fun blendColors(foreground: Long, background: Long): Long =
    // Compose's source-over compositing, in the background's color space.
    androidx.compose.ui.graphics.Color(foreground.toULong())
        .compositeOver(androidx.compose.ui.graphics.Color(background.toULong())).value.toLong()

/**
 * Copies in chunks of bufferSize until read reports end of stream with a negative count, and
 * returns the number of bytes copied. Neither stream is closed or flushed.
 */
fun copyStream(stream: InputStream, output: OutputStream, bufferSize: Int): Long {
    val buffer = ByteArray(bufferSize)
    var total = 0L
    var read = stream.read(buffer)
    while (read >= 0) {
        output.write(buffer, 0, read)
        total += read.toLong()
        read = stream.read(buffer)
    }
    return total
}

/**
 * Accepts only powers of two from 2 to 2^30. For example, 12 fails because highestOneBit(12) is 8.
 * An invalid size is handed to WindowInsetsHandler.throwIllegalArgumentMessage, and null comes
 * back only if that call returns.
 */
fun createPowerOf2Array(size: Int): Any? =
    if (size !in (1 shl 1)..(1 shl 30) || Integer.highestOneBit(size) != size) {
        WindowInsetsHandler.throwIllegalArgumentMessage("must be power of 2 between 2^1 and 2^30: $size")
        null
    } else when {
        // The narrowest element that covers the size is chosen. For example, 512 gives a
        // ShortArray. readHashEntry reads elements as unsigned, so a byte slot can hold up to 255.
        size <= 256 -> ByteArray(size)
        size <= 65_536 -> ShortArray(size)
        else -> IntArray(size)
    }

/**
 * Keeps only "character" modifiers, in their original order, including duplicates. For each, it
 * adds the first LoraView with the same id. Modifiers without an id or without a match are
 * skipped, and null loraViews yields an empty list.
 */
fun filterCharacterViews(attachments: List<CreationModifier>, loraViews: List<LoraView>?): ArrayList<LoraView> {
    val view = attachments.map { it as CreationModifier }.filter { it.modelType == "character" }

    return ArrayList<LoraView>().apply {
        view.forEach { att ->
            att.id?.toInt()
                ?.let { id -> loraViews?.firstOrNull { it.id == id } }
                ?.let { add(it) }
        }
    }
}

/**
 * Keeps modifiers whose type is none of style, character or product. It matches each one to an
 * ImageItem by comparing the id as a Long, and drops those with no id or no match.
 */
fun filterUnknownViews(resourceViews: List<CreationModifier>, images: List<ImageItem>?): ArrayList<ImageItem> {
    val views = resourceViews.map { it as CreationModifier }
    val filtered = views.filter { it.modelType !in setOf("style", "character", "product") }
    return filtered.mapNotNullTo(ArrayList()) { view -> view.id?.toInt()?.let { id -> images?.find { it.id == id.toLong() } } }
}

fun filterProductViews(resources: List<CreationModifier>, productViews: List<LoraView>?): ArrayList<LoraView> {
    val filtered = resources.map { it as CreationModifier }.filter { it.modelType == "product" }
    return ArrayList<LoraView>().apply {
        for (resource in filtered) {
            // A modifier without an id is skipped rather than ending the loop.
            val resourceId = resource.id?.toInt() ?: continue
            val content = productViews?.find { it.id == resourceId }
            if (content != null) add(content)
        }
    }
}

/**
 * Only the first "style" modifier is considered. If it has no id, or loras is null or has no
 * match, the result is null.
 */
fun findStyleView(resources: List<CreationModifier>, loras: List<GenerationSettings>?): GenerationSettings? {
    val style = resources.find { (it as CreationModifier).modelType == "style" } as CreationModifier?
    val id = style?.id?.toInt() ?: return null
    return loras?.find { it.id == id }
}

fun lerpColor(start: Long, stop: Long, fraction: Float): Long =
    // Compose's color lerp: interpolated in its interpolation space, result in stop's space.
    androidx.compose.ui.graphics.lerp(
        androidx.compose.ui.graphics.Color(start.toULong()),
        androidx.compose.ui.graphics.Color(stop.toULong()),
        fraction,
    ).value.toLong()

/**
 * Takes the bits inside mask from new and all others from existing. For example, existing 0b1010,
 * new 0b0101 and mask 0b0011 give 0b1001.
 */
fun mergeBits(existing: Int, new: Int, mask: Int): Int =
    (existing and mask.inv()) or (new and mask)

/**
 * Despite the name, returns a height in pixels: card width divided by the width:height ratio,
 * clamped to 140..360dp and truncated. It returns null for a null string, a string without exactly
 * one colon, an unparsable side or a zero height.
 */
fun parseAspectRatioWidth(context: Context, aspectRatio: String?): Int? {
    fun String.toSafeFloat(): Float? = trim().toFloatOrNull()

    val ratio = aspectRatio
        ?.split(":")
        ?.takeIf { it.size == 2 }
        ?.let { parts ->
            val w = parts[0].toSafeFloat() ?: return@let null
            val h = parts[1].toSafeFloat() ?: return@let null
            // A zero width gives a ratio of 0, so targetHeight becomes infinite and is clamped to
            // the 360dp maximum.
            if (h == 0f) null else w / h
        } ?: return null

    val displayMetrics = context.resources.displayMetrics
    val cardWidth = getCardWidth(context)
    // For example, "16:9" with the 836.4 px card gives 470.5 px. At density 3 that lies within
    // 420..1080 and returns 470.
    val targetHeight = cardWidth / ratio

    val maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360f, displayMetrics)
    val minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, displayMetrics)

    return androidx.core.math.MathUtils.clamp(targetHeight, minHeight, maxHeight).toInt()
}

fun InputStream.readAllBytes(): ByteArray {
    // Presizes the buffer to the larger of the default size and available(), so a stream that
    // reports its size needs fewer buffer growths. The stream is not closed.
    val buffer = ByteArrayOutputStream(DEFAULT_BUFFER_SIZE.coerceAtLeast(available()))
    copyStream(this, buffer, DEFAULT_BUFFER_SIZE)
    return buffer.toByteArray()
}

// Walks the bucket chain of a compact hash table and unlinks the matching entry
fun findHashIndex(key: Any?, value: Any?, hash: Int, setMask: Any?, next: IntArray,
                 keys: Array<Any?>, values: Array<Any?>?): Int {
    // Bucket slots and next links hold entry index plus one, so 0 marks an empty bucket or the end
    // of a chain; the returned index is zero-based, or -1 when nothing matches.
    // Null hashes as 0; the murmur3 mix spreads hash codes over the low bits used for buckets.
    val smearedHash = Integer.rotateLeft((key?.hashCode() ?: 0) * -862048943, 15) * 461845907
    // hash acts as the bucket mask. The low bits of the smeared hash select the bucket, and a slot
    // of 0 skips the loop and returns -1.
    var i = readHashEntry(smearedHash and hash, setMask)
    var j = -1
    while (i != 0) {
        val s = i - 1
        val n = next[s]
        // Each next entry stores the entry's high hash bits above the mask and its successor below
        // it. Comparing the high bits first avoids most equals calls.
        if (n and hash.inv() == smearedHash and hash.inv() && equalsNullSafe(key, keys[s])) {
            // A null values array means only keys are compared.
            if (values == null || equalsNullSafe(value, values[s])) {
                val nextIdx = n and hash
                when {
                    // If the match heads its chain, the bucket slot takes its successor. Otherwise
                    // mergeBits replaces only the predecessor's link bits and keeps its stored
                    // high hash bits. The removed entry's own next value is left unchanged.
                    j == -1 -> writeHashEntry(smearedHash and hash, nextIdx, setMask)
                    else -> next[j] = mergeBits(next[j], nextIdx, hash)
                }
                return i - 1
            }
        }
        i = n and hash
        // j keeps the zero-based index of the previous entry so the match can be unlinked from it.
        j = s
    }
    return -1
}

/**
 * Byte and short slots are read as unsigned, so values written by writeHashEntry above 127 or
 * 32767 come back intact. For example, 200 is stored as the byte -56 and read as 200. Any other
 * table must be an IntArray, or the cast throws.
 */
fun readHashEntry(pos: Int, table: Any?): Int = when (table) {
    is ByteArray -> table[pos].toInt() and 255
    is ShortArray -> table[pos].toInt() and 65535
    else -> (table as IntArray)[pos]
}

fun writeHashEntry(pos: Int, value: Int, table: Any?) {
    when (table) {
        is ByteArray -> table[pos] = value.toByte()
        is ShortArray -> table[pos] = value.toShort()
        else -> (table as IntArray)[pos] = value
    }
}

/**
 * Compose's toArgb converts the color to sRGB before packing it as an ARGB Int.
 */
fun toArgbInt(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()

fun Map<Any?, Any?>.mapToBundle(): Bundle {
    val bundle = Bundle()
    for ((key, value) in entries) {
        // Every key and value must be a String or null; any other type fails the cast with a
        // ClassCastException.
        bundle.putString(key as String?, value as String?)
    }
    return bundle
}

/**
 * Recurses up to the topmost View first, so the ancestors' translations are composed into input
 * before this view's own. input is never reset here; the caller must set it beforehand. output and
 * tmpLocation are overwritten as scratch.
 */
fun transformToWindow(view: android.view.View, input: FloatArray, output: FloatArray, tmpLocation: IntArray) {
    val parent = view.parent
    if (parent is android.view.View) {
        transformToWindow(parent, input, output, tmpLocation)
        preTranslate(input, -view.scrollX.toFloat(), -view.scrollY.toFloat(), output)
        preTranslate(input, view.left.toFloat(), view.top.toFloat(), output)
    } else {
        // At the top of the hierarchy, the view's window position comes from getLocationInWindow
        // instead of left and top.
        view.getLocationInWindow(tmpLocation)
        preTranslate(input, -view.scrollX.toFloat(), -view.scrollY.toFloat(), output)
        preTranslate(input, tmpLocation[0].toFloat(), tmpLocation[1].toFloat(), output)
    }
    val matrix = view.matrix
    // The view's own matrix, from rotation, scale or translation, is composed only when it is not
    // the identity.
    if (!matrix.isIdentity) {
        androidx.compose.ui.graphics.Matrix(output).setFrom(matrix)
        preTransform(input, output)
    }
}

// input becomes T(x, y) · input; tmp is overwritten as scratch.
private fun preTranslate(input: FloatArray, x: Float, y: Float, tmp: FloatArray) {
    val t = androidx.compose.ui.graphics.Matrix(tmp)
    t.reset()
    t.translate(x, y)
    preTransform(input, tmp)
}

// input becomes other · input, so other's transform is applied before input's.
private fun preTransform(input: FloatArray, other: FloatArray) {
    // other is copied so the multiplication reads its original values while it works. The product
    // is then written back into input.
    val product = androidx.compose.ui.graphics.Matrix(other.copyOf())
    product.timesAssign(androidx.compose.ui.graphics.Matrix(input))
    product.values.copyInto(input)
}
