/*
 * Collects stateless helpers: mapping aspect ratios to selectable items with an icon, testing
 * Compose pointer changes for press, release and bounds, canonicalizing host strings, shrinking a
 * batch after a failed flush, blending colors, and converting stored search filters. For host
 * canonicalization, canonicalizeHost sends any host containing a colon to parseIpv6Address and
 * formats 16-byte results with inet6AddressToAscii. Other hosts go through IDN and then
 * containsInvalidHostnameAsciiCodes. lerpColor uses the top-level srgbToLinear and linearToSrgb
 * pair to blend in linear light and convert back. handleFlushFailure is the only member that
 * changes an argument, the batch size object it is given.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.daltarel.freepik.R
import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity
import com.posthog.internal.PostHogApiError
import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToLong
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.IntSize

/**
 * Standard sRGB decoding of one channel in 0..1: a linear segment below the threshold, a 2.4 power
 * curve above it.
 */
fun srgbToLinear(c: Float): Float =
    if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).pow(2.4f)

/**
 * Inverse of srgbToLinear, so for 0..1 inputs a round trip through both returns about the value it
 * started with.
 */
fun linearToSrgb(c: Float): Float =
    if (c <= 0.0031308f) c * 12.92f else (c.toDouble().pow((1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()

object FreepikUtils {
    fun mapAspectRatios(
        entities: List<AspectRatio>,
        selected: AspectRatioItem?
    ): ArrayList<AspectRatioItem> {
        // The list is presized to the input, with one item per entity in the same order.
        return entities.mapTo(ArrayList(entities.size)) {
            // An item is selected only when a selection exists and its id matches, so a null
            // selection leaves every item unselected, and duplicate ids are all selected.
            it.toAspectRatioItem(selected?.let { item -> it.id == item.id } == true)
        }
    }

    /** Same as the extension below, for callers that pass the ratio as an argument. */
    fun toAspectRatioItem(ratio: AspectRatio, selected: Boolean): AspectRatioItem = ratio.toAspectRatioItem(selected)

    // Both forms compile to the same JVM signature, so this one takes another JVM name.
    @JvmName("aspectRatioToItem")
    fun AspectRatio.toAspectRatioItem(selected: Boolean) =
        AspectRatioItem(
            id = id,
            name = name,
            ratio = ratio,
            width = width,
            height = height,
            icon = when (ratio) {
                "auto" -> R.drawable.ic_aspect_ratio
                "1:1" -> R.drawable.ic_size_1_1
                "9:16" -> R.drawable.ic_size_9_16
                "16:9" -> R.drawable.ic_size_16_9
                "4:5" -> R.drawable.ic_size_4_5
                "5:4" -> R.drawable.ic_size_5_4
                "4:3" -> R.drawable.ic_size_4_3
                "3:4" -> R.drawable.ic_size_3_4
                else -> {
                    // Ratios that match none of the fixed strings are parsed as "w:h" and matched
                    // by their numeric value.
                    val parts = ratio.split(":")
                    if (parts.size == 2) {
                        try {
                            val widthRatio = parts[0].toFloat()
                            val heightRatio = parts[1].toFloat()
                            val calculatedRatio = widthRatio / heightRatio

                            // Checks run in order and the first match within 0.05 wins. For
                            // example, "78:100" gives 0.78, which is within range of both 0.75 and
                            // 0.8, so it gets the 3:4 icon.
                            when {
                                nearlyEqual(calculatedRatio, 1f) -> R.drawable.ic_size_1_1
                                nearlyEqual(calculatedRatio, 0.75f) -> R.drawable.ic_size_3_4
                                nearlyEqual(calculatedRatio, 1.33f) -> R.drawable.ic_size_4_3
                                nearlyEqual(calculatedRatio, 0.8f) -> R.drawable.ic_size_4_5
                                nearlyEqual(calculatedRatio, 0.5625f) -> R.drawable.ic_size_9_16
                                nearlyEqual(calculatedRatio, 1.78f) -> R.drawable.ic_size_16_9
                                // Ratios that match no known value fall back by orientation. For
                                // example, "2:3" gives 0.667 and uses the 3:4 icon, while "21:9"
                                // gives 2.33 and uses the 4:3 icon. "0:0" gives NaN, which fails
                                // every comparison, so it also gets the 4:3 icon.
                                calculatedRatio < 1f -> R.drawable.ic_size_3_4
                                else -> R.drawable.ic_size_4_3
                            }
                        } catch (_: NumberFormatException) {
                            // A part that is not a number, such as "a:b", gets the square icon.
                            R.drawable.ic_size_1_1
                        }
                    } else {
                        // Input with no colon or with more than one colon also gets the square
                        // icon.
                        R.drawable.ic_size_1_1
                    }
                }
            },
            isSelected = selected
        )

    // The tolerance is absolute, not relative, and the bound is inclusive.
    fun nearlyEqual(a: Float, b: Float): Boolean {
        return abs(a - b) <= 0.05f
    }

    fun isHiddenAndNotVisible(
        event: PointerInputChange,
    ): Boolean {
        // True on the change where the pointer goes from pressed to released, whether or not it
        // was consumed.
        return event.previousPressed && !event.pressed
    }

    fun isVisibleAndHidden(event: PointerInputChange): Boolean {
        // True on the change where the pointer goes from released to pressed, whether or not it
        // was consumed.
        return !event.previousPressed && event.pressed
    }

    fun isHiddenNotVisible(event: PointerInputChange): Boolean {
        // Same release test as isHiddenAndNotVisible, but only for a change that nothing has
        // consumed yet.
        return !event.isConsumed && event.previousPressed && !event.pressed
    }

    fun isVisibleNotHidden(event: PointerInputChange): Boolean {
        // Same press test as isVisibleAndHidden, but only for a change that nothing has consumed
        // yet.
        return !event.isConsumed && !event.previousPressed && event.pressed
    }

    fun isOutsideBounds(
        event: PointerInputChange,
        currentSize: IntSize,
        currentPosition: Size
    ): Boolean {
        // The extra touch padding only applies to touch pointers.
        val touchFactor = if (event.type == PointerType.Touch) 1f else 0f
        // currentPosition is used here as a margin added on every side, and it is zeroed for
        // mouse, stylus and other pointer types.
        val offsetWidth = currentPosition.width * touchFactor
        val offsetHeight = currentPosition.height * touchFactor
        // The edges themselves count as inside. For example, with a 100x100 size and a 20x20
        // margin, a touch at x = 115 is inside and one at x = 125 is outside, while a mouse at x =
        // 115 is already outside.
        return event.position.x > currentSize.width + offsetWidth ||
            event.position.x < -offsetWidth ||
            event.position.y < -offsetHeight ||
            event.position.y > currentSize.height + offsetHeight
    }

    fun positionDelta(event: PointerInputChange, isVerticalDrag: Boolean): Offset {
        val change = event.position - event.previousPosition
        return when {
            // Consumption zeroes the delta only for horizontal drags, so a vertical drag reports
            // movement even after another handler consumed it.
            !isVerticalDrag && event.isConsumed -> Offset.Zero
            else -> change
        }
    }

    fun String.wrapString(): StringSetHolder {
        // Wraps the string as a one-element set.
        return StringSetHolder(setOf(this))
    }

    fun StringSetHolder.toStringArray(): Array<String> {
        return (values as Collection<String>).toTypedArray()
    }


    // Parses input[pos, limit) as IPv6 text into 16 bytes, returning null on any syntax error. For
    // "::1", the "::" sets b and compress to 2, then group "1" fills bytes 2..3, and the
    // compression step moves them to bytes 14..15 and zeroes the rest.
    fun parseIpv6Address(pos: Int, limit: Int, input: String): InetAddress? {
        var pos = pos
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1
        while (pos < limit) {
            // The buffer is already full but input remains, so the text has more than eight
            // groups.
            if (b == address.size) {
                return null // Too many groups. (Didn't reach the end of the input.)
            }

            // If we see a compression colon, record where in the output it comes from.
            if (pos + 2 <= limit && input.startsWith("::", pos)) {
                if (compress != -1) return null // Multiple '::' compressions encountered.
                // compress marks the output index where the zero run will be inserted once the
                // total group count is known.
                b += 2
                compress = b
                // A trailing "::" ends parsing here; the final shift then zero-fills everything
                // after compress.
                if (pos + 2 == limit) break
                groupOffset = pos + 2
            } else {
                // If we've parsed at least one group, ensure we see ':' separating it from the next.
                if (b != 0) {
                    if (input.startsWith(":", pos)) {
                        pos++
                    } else if (input.startsWith(".", pos)) {
                        // The last group read is the start of a dotted IPv4 suffix.
                        val addressByteCount = b - 2

                        var dotGroupOffset = addressByteCount
                        while (groupOffset < limit) {
                            if (dotGroupOffset == address.size) {
                                return null // Too many bytes in the IPv4-mapped suffix.
                            }
                            // Every octet after the first must be preceded by a dot.
                            if (dotGroupOffset != addressByteCount) {
                                if (input[groupOffset] != '.') return null // Wrong delimiter.
                                groupOffset++
                            }

                            var octet = 0
                            val octetInitialOffset = groupOffset
                            while (groupOffset < limit) {
                                val c = input[groupOffset]
                                if (c !in '0'..'9') break
                                // Disallow leading zeros.
                                if (octet == 0 && octetInitialOffset != groupOffset) return null
                                octet = octet * 10 + (c.code - '0'.code)
                                if (octet > 255) return null // Octet values greater than 255 aren't allowed.
                                groupOffset++
                            }
                            val octetHexDigitCount = groupOffset - octetInitialOffset
                            if (octetHexDigitCount == 0) return null // At least one digit required.

                            address[dotGroupOffset++] = octet.toByte()
                        }
                        // Exactly four octets must fill the last two group slots, which keeps the
                        // suffix at 32 bits.
                        if (dotGroupOffset != b + 2) return null // Not enough groups.
                        b += 2
                        break
                    } else {
                        return null
                    }
                }
                // The next group starts here, after the separating colon if one was skipped.
                groupOffset = pos
            }

            // Read a group of one to four hex digits.
            var value = 0
            pos = groupOffset
            while (pos < limit) {
                val hexDigit = parseHexDigit(input[pos])
                if (hexDigit == -1) break
                value = (value shl 4) + hexDigit
                pos++
            }
            val groupLength = pos - groupOffset
            // A group needs 1 to 4 hex digits, so "12345" or an empty group between single colons
            // is rejected.
            if (groupLength == 0 || groupLength > 4) return null

            address[b++] = (value ushr 8 and 0xff).toByte()
            address[b++] = (value and 0xff).toByte()
        }

        // Fewer than 16 bytes is valid only if a "::" supplied the missing zeros.
        if (b != address.size) {
            if (compress == -1) return null // Too few groups: no :: symbol.

            // Shift the suffix forward.
            address.copyInto(
                destination = address,
                destinationOffset = address.size - (b - compress),
                startIndex = compress,
                endIndex = b
            )
            // Zero the gap that's left at 'compress'.
            address.fill(0, compress, compress + address.size - b)
        }
        // For an IPv4-mapped address, the JDK returns an Inet4Address, so the caller can see a
        // 4-byte result.
        return InetAddress.getByAddress(address)
    }

    fun canonicalizeHost(host: String): String? {
        // Only IPv6 literals, bracketed or not, contain a colon; ordinary hostnames skip this
        // branch.
        if (host.contains(":")) {
            val inetAddress =
                when {
                    host.startsWith("[") && host.endsWith("]") ->
                        parseIpv6Address(1, host.length - 1, host)

                    else -> parseIpv6Address(0, host.length, host)
                }
                    ?: return null
            val address = inetAddress.address
            if (address.size == 16) return inet6AddressToAscii(address)
            if (address.size == 4) return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
            throw AssertionError("Invalid IPv6 address: '$host'")
        }

        try {
            // IDN.toASCII throws IllegalArgumentException on malformed labels, and the catch below
            // turns that into null. Lowercasing with Locale.US keeps the result independent of the
            // device language. For example, "Example.COM" becomes "example.com".
            val result = IDN.toASCII(host).lowercase(Locale.US)
            if (result.isEmpty()) return null

            // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
            if (containsInvalidHostnameAsciiCodes(result)) {
                return null
            }

            return result
        } catch (_: IllegalArgumentException) {
            return null
        }
    }

    // Formats 16 bytes as compressed IPv6 text: groups in hex without leading zeros, and the
    // longest zero run shown as "::". For example, 2001:db8:0:0:1:0:0:1 becomes
    // "2001:db8::1:0:0:1".
    private fun inet6AddressToAscii(address: ByteArray): String {
        // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
        var longestRunOffset = -1
        var longestRunLength = 0
        run {
            var i = 0
            while (i < address.size) {
                val currentRunOffset = i
                while (i < 16 && address[i] == 0.toByte() && address[i + 1] == 0.toByte()) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                // A run must span at least two groups (four bytes), so a single zero group is
                // written as "0". Runs of equal length keep the first one because the test is
                // strictly greater.
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                // This skips the nonzero group that ended the run, or steps past the end of the
                // array.
                i += 2
            }
        }

        // Emit each 2-byte group in hex, separated by ':'. The longest run of 0s is written as '::'.
        val result = okio.Buffer()
        var i = 0
        while (i < address.size) {
            when (i) {
                // The previous group wrote no trailing colon, so this colon plus the next group's
                // leading colon form "::". A run at offset 0 gives the leading "::" in "::1".
                longestRunOffset -> {
                    result.writeByte(':'.code)
                    i += longestRunLength

                    // If the array ends in 0s, we need a trailing ':'.
                    if (i == 16) {
                        result.writeByte(':'.code)
                    }
                }

                else -> {
                    if (i > 0) {
                        result.writeByte(':'.code)
                    }
                    val group = ((address[i].toInt() and 0xff) shl 8) or
                        (address[i + 1].toInt() and 0xff)
                    // The group is written without leading zeros, so 0x0db8 appears as "db8".
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
        }
        return result.readUtf8()
    }

    // Returns true for control characters, DEL, non-ASCII characters, or any of the listed
    // delimiters that would break URL parsing.
    private fun containsInvalidHostnameAsciiCodes(hostnameAscii: String): Boolean {
        for (i in hostnameAscii.indices) {
            val c = hostnameAscii[i]
            // Control characters and non-ASCII characters are not allowed.
            if (c <= '\u001f' || c >= '\u007f') {
                return true
            }
            // Neither are these delimiter characters.
            if (" #%/:?@[\\]".indexOf(c) != -1) {
                return true
            }
        }
        return false
    }

    // Sends the bundle through the parent FragmentManager, so only listeners registered there for
    // requestKey receive it.
    fun setFragmentResult(
        result: Bundle,
        fragment: Fragment,
        requestKey: String
    ) = fragment.parentFragmentManager.setFragmentResult(requestKey, result)

    // Returns false for each failure it logs as worth retrying, and true when none of those cases
    // apply.
    fun handleFlushFailure(
        error: PostHogApiError,
        batchSize: Dimensions,
        itemCount: Int,
        log: TextCallback,
        isRetryAfterCode: (Int) -> Boolean
    ): Boolean {
        // Codes below 400 are always treated as retryable.
        if (error.statusCode < 400) {
            log.onResult("Flushing failed with ${error.statusCode}, let's try again soon.")
            return false
        }

        if (error.statusCode == 413) {
            // For 413, the batch is shrunk in place and the caller keeps the new sizes. For
            // example, width 50, height 100 and 20 items give min(50, 20) / 2 = 10, so width
            // becomes 10 and height becomes min(10, 50) = 10. A single item cannot be split, so it
            // falls through to the retry check.
            if (itemCount > 1 && batchSize.width > 1) {
                val itemsToDecrease = (minOf(batchSize.width, itemCount) / 2).coerceAtLeast(1)
                batchSize.width = itemsToDecrease
                batchSize.height = itemsToDecrease.coerceAtMost(batchSize.height / 2).coerceAtLeast(1)
                log.onResult("Flushing failed with ${error.statusCode}, let's try again with a smaller batch.")
                return false
            }
        }

        // The caller's predicate decides which of the remaining codes are retryable.
        if (isRetryAfterCode(error.statusCode)) {
            log.onResult("Flushing failed with ${error.statusCode}, let's try again soon.")
            return false
        }

        return true
    }


    // Blends two ARGB colors: alpha linearly, the color channels in linear RGB.
    fun lerpColor(fraction: Float, startColor: Int, endColor: Int): Int {
        // A fraction at or below 0 returns the start color, and one at or above 1 returns the end
        // color, so the blend never extrapolates.
        if (startColor == endColor || fraction <= 0f) return startColor
        if (fraction >= 1f) return endColor

        val startAlpha = (startColor shr 24 and 0xff) / 255f
        val startRed = srgbToLinear((startColor shr 16 and 0xff) / 255f)
        val startGreen = srgbToLinear((startColor shr 8 and 0xff) / 255f)
        val startBlue = srgbToLinear((startColor and 0xff) / 255f)
        val endRed = srgbToLinear((endColor shr 16 and 0xff) / 255f)
        val endGreen = srgbToLinear((endColor shr 8 and 0xff) / 255f)
        val endBlue = srgbToLinear((endColor and 0xff) / 255f)

        // Alpha is blended linearly without gamma conversion. The start value is passed as both
        // start and base, giving start + fraction * (end - start).
        val alpha = addScaledDifference((endColor shr 24 and 0xff) / 255f, startAlpha, fraction, startAlpha)
        val red = addScaledDifference(endRed, startRed, fraction, startRed)
        val green = addScaledDifference(endGreen, startGreen, fraction, startGreen)
        val blue = addScaledDifference(endBlue, startBlue, fraction, startBlue)

        // Blending in linear light keeps midpoints brighter than a plain sRGB average. For black
        // to white at 0.5, the linear value is 0.5, which encodes back to about 0.735, giving 188
        // (0xBC) instead of 128.
        val red255 = linearToSrgb(red) * 255f
        val green255 = linearToSrgb(green) * 255f
        val blue255 = linearToSrgb(blue) * 255f

        // Each channel is rounded to 0..255 and shifted into ARGB; alpha 255 shifted by 24 sets
        // the sign bit, which is expected for an Int color.
        val alphaBits = Math.round(alpha * 255f) shl 24
        val rgbBits = (Math.round(red255) shl 16) or alphaBits or (Math.round(green255) shl 8)
        return Math.round(blue255) or rgbBits
    }

    /** The value of a hex digit character, or -1 for any other character. */
    private fun parseHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }

    /** base plus fraction of the way from start to end. */
    private fun addScaledDifference(end: Float, start: Float, fraction: Float, base: Float): Float =
        base + fraction * (end - start)

    // Compares the first 16 values exactly against a 4x4 identity matrix. Shorter arrays return
    // false, values past the 16th are ignored, and near-identity values such as 0.9999f fail.
    fun isIdentityMatrix(values: FloatArray): Boolean {
        if (values.size < 16) {
            return false
        }
        return values[0] == 1f && values[1] == 0f && values[2] == 0f && values[3] == 0f &&
            values[4] == 0f && values[5] == 1f && values[6] == 0f && values[7] == 0f &&
            values[8] == 0f && values[9] == 0f && values[10] == 1f && values[11] == 0f &&
            values[12] == 0f && values[13] == 0f && values[14] == 0f && values[15] == 1f
    }

    // Fills defaults for a few nullable stored fields: sort becomes Relevant, the orientation,
    // resolution and fps lists become empty, and videoLength becomes VideoLength(0). All other
    // fields are copied unchanged, nulls included.
    fun toSearchFilters(entity: SearchFiltersEntity): SearchFilters {
        val sort = entity.sort ?: SortOrder.Relevant
        val license = entity.license
        val iconLicense = entity.iconLicense
        val people = entity.people
        val age = entity.age
        val gender = entity.gender
        val ethnicity = entity.ethnicity
        val numberPeople = entity.numberPeople
        val fpChoice = entity.fpChoice
        val color = entity.color
        val orientations = entity.orientations ?: emptyList()
        val resolution = entity.resolution ?: emptyList()
        val videoType = entity.videoType
        val fps = entity.fps ?: emptyList()
        val videoLength = entity.videoLength ?: VideoLength(0)
        val aspectRatio = entity.aspectRatio
        val fileType = entity.fileType
        val style = entity.style
        val shape = entity.shape
        val colorTypes = entity.colorTypes
        val ai = entity.ai
        val aiTool = entity.aiTool
        val aiPrompt = entity.aiPrompt
        val quickEdit = entity.quickEdit
        // The first twelve arguments are positional, so their order must follow the SearchFilters
        // constructor; the rest are named.
        return SearchFilters(
            sort, license, iconLicense, people, age, gender, ethnicity, numberPeople, fpChoice,
            color, orientations, resolution, videoType = videoType, videoLength = videoLength,
            fps = fps, aspectRatio = aspectRatio, fileType = fileType, shape = shape,
            colorTypes = colorTypes, style = style, ai = ai, aiTool = aiTool, aiPrompt = aiPrompt,
            quickEdit = quickEdit
        )
    }

    // Maps a primitive class to its boxed counterpart; other classes are returned unchanged.
    fun boxedType(type: Class<*>?): Class<*>? =
        when (type) {
            // A null type matches no branch and is returned as null.
            Int::class.javaPrimitiveType -> Int::class.javaObjectType
            Float::class.javaPrimitiveType -> Float::class.javaObjectType
            Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
            Double::class.javaPrimitiveType -> Double::class.javaObjectType
            Long::class.javaPrimitiveType -> Long::class.javaObjectType
            Char::class.javaPrimitiveType -> Char::class.javaObjectType
            Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
            Short::class.javaPrimitiveType -> Short::class.javaObjectType
            // The primitive void type maps to the Void class, in the same way as the other
            // primitives.
            Void.TYPE -> Void::class.java
            else -> type
        }
}
