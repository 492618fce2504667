/*
 * Holds UTF-8 byte patterns for an opening svg tag and a bare angle bracket.
 */
package unnamed

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

val svgOpenTag: ByteString = "<svg".encodeUtf8()

internal val openTag: ByteString = "<".encodeUtf8()
