/*
 * Reads an extended timestamp extra field from a zip entry: a flags byte says which of the
 * modified, accessed and created times follow, and each one present is stored into its holder.
 */
package unnamed

import java.io.IOException

class ExtendedTimestampParser(
    private val source: BufferedByteSource,
    private val extendedLastModifiedAtSeconds: ValueHolder6<Int?>,
    private val extendedLastAccessedAtSeconds: ValueHolder6<Int?>,
    private val extendedCreatedAtSeconds: ValueHolder6<Int?>,
) : Function2<Int, Long, Unit> {
    override fun invoke(headerId: Int, dataSize: Long) {
        // Other extra fields are ignored without reading any bytes.
        if (headerId != 0x5455) return

        if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")

        val flags = source.readByte().toInt()

        val hasModifiedTime = (flags and 0x01) == 0x01

        val hasLastAccessedTime = (flags and 0x02) == 0x02

        val hasCreatedTime = (flags and 0x04) == 0x04

        // For flags 0x05, which marks the modified and created times, the field needs 1 + 4 + 4 =
        // 9 bytes.
        var requiredSize = 1L
        if (hasModifiedTime) {
            requiredSize += 4L
        }
        if (hasLastAccessedTime) {
            requiredSize += 4L
        }
        if (hasCreatedTime) {
            requiredSize += 4L
        }
        if (dataSize < requiredSize) throw IOException("bad zip: extended timestamp extra too short")

        if (hasModifiedTime) {
           // Each time is a little-endian int of seconds, read in flag order.
           extendedLastModifiedAtSeconds.element = source.readIntLe()
        }
        if (hasLastAccessedTime) {
            extendedLastAccessedAtSeconds.element = source.readIntLe()
        }
        if (hasCreatedTime) {
            extendedCreatedAtSeconds.element = source.readIntLe()
        }
    }
}
