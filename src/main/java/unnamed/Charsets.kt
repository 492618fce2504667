/*
 * Holds shared Charset instances looked up by standard name, plus two volatile, nullable slots for
 * a default and a fallback charset, both null until set elsewhere.
 */
package unnamed

import java.nio.charset.Charset

internal object Charsets {
    val UTF_8: Charset = Charset.forName("UTF-8")
    val UTF_16: Charset = Charset.forName("UTF-16")
    val UTF_16BE: Charset = Charset.forName("UTF-16BE")
    val UTF_16LE: Charset = Charset.forName("UTF-16LE")
    val US_ASCII: Charset = Charset.forName("US-ASCII")
    val ISO_8859_1: Charset = Charset.forName("ISO-8859-1")

    @Volatile
    @JvmField
    var defaultCharset: Charset? = null

    @Volatile
    @JvmField
    var fallbackCharset: Charset? = null
}
