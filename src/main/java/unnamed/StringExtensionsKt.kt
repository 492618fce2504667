/*
 * String helpers that branch on ignoreCase. Case-sensitive paths use the plain library calls, and
 * the rest go through regionMatches with case ignored. repeat and replaceAll build their results
 * in presized buffers.
 */
package unnamed

/**
 * Null equals only null; a non-null receiver is compared through equals with the given case flag.
 */
fun String?.equalsNullable(other: String?, ignoreCase: Boolean = false): Boolean =
    if (this == null) other == null else equals(other, ignoreCase)

fun String.replaceChar(oldChar: Char, newChar: Char): String =
    replace(oldChar, newChar)

/**
 * Returns `true` if this string starts with the specified [prefix] string at the specified [startIndex] position in this string.
 *
 * @param ignoreCase `true` to ignore character case when matching a [prefix].
 */
fun String.startsWithAt(prefix: String, startIndex: Int, ignoreCase: Boolean = false): Boolean =
    if (!ignoreCase) startsWith(prefix, startIndex) else regionMatchesIgnoreCase(startIndex, 0, ignoreCase, this, prefix.length, prefix)

fun String.startsWithIgnoreCase(prefix: String, ignoreCase: Boolean): Boolean =
    if (!ignoreCase) startsWith(prefix) else regionMatchesIgnoreCase(0, 0, ignoreCase, this, prefix.length, prefix)

/**
 * When the suffix is longer than the string, the offset is negative and regionMatches returns
 * false.
 */
fun String.endsWithIgnoreCase(suffix: String, ignoreCase: Boolean): Boolean =
    if (!ignoreCase) endsWith(suffix) else regionMatches(length - suffix.length, suffix, 0, suffix.length, ignoreCase = true)

/**
 * Argument order is offsets first, then the flag, then this string, the length and the other
 * string; for example (0, 0, true, "Hello", 2, "HE") is true.
 */
fun regionMatchesIgnoreCase(thisOffset: Int, otherOffset: Int, ignoreCase: Boolean, thisString: String, length: Int, otherString: String): Boolean =
    if (!ignoreCase) thisString.regionMatches(thisOffset, otherString, otherOffset, length)
    else thisString.regionMatches(thisOffset, otherString, otherOffset, length, ignoreCase)

/**
 * Example: "ab".repeat(3) gives "ababab", while a one-char string fills a CharArray directly.
 */
fun String.repeat(n: Int): String {
    require(n >= 0) { "Count 'n' must be non-negative, but was $n." }
    if (n == 0) return ""
    if (n == 1) return this
    if (this.length == 0) return ""
    if (this.length == 1) return CharArray(n).apply { fill(this@repeat[0]) }.let { String(it) }

    val sb = StringBuilder(this.length * n)
    for (i in 1..n)
        sb.append(this)
    return sb.toString()
}

fun String.replaceAll(oldValue: String, newValue: String): String {
    var occurrence = StringUtils.indexOf(this, oldValue, 0, false)
    if (occurrence < 0) return this
    // Advances the search by at least one so that an empty oldValue still moves forward.
    val oldStringSize = oldValue.length.let { if (it < 1) 1 else it }
    // Capacity hint assumes a single replacement; a negative value goes to sizeOverflow.
    val newLengthHint = this.length - oldValue.length + newValue.length
    if (newLengthHint < 0) Errors.sizeOverflow()
    val buffer = StringBuilder(newLengthHint)
    var startOffset = 0
    // For "a.b.c" with "." to "-", matches at 1 and 3 give "a-", "b-" and then the "c" tail, which
    // yields "a-b-c".
    do {
        buffer.append(this, startOffset, occurrence).append(newValue)
        startOffset = occurrence + oldValue.length
        // Stops once a match sits at the end, which only an empty oldValue can reach.
        if (occurrence >= this.length) break
        occurrence = StringUtils.indexOf(this, oldValue, occurrence + oldStringSize, false)
    } while (occurrence > 0)

    return buffer.append(this, startOffset, this.length).toString()
}

/**
 * Decodes the bytes as UTF-8.
 */
fun ByteArray.bytesToString(): String = String(this, Charsets.UTF_8)
