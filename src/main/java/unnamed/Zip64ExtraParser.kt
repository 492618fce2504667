/*
 * Handles one ZIP extra-field block chosen by its header ID. The zip64 block (0x0001) replaces
 * 32-bit sentinel fields with 64-bit values. The NTFS block (0x000a) goes to a nested reader for
 * timestamps. Results are written into the shared holder objects, because invoke returns Unit. Any
 * other header ID is ignored, and nothing is read from the source for it.
 */
package unnamed

import java.io.IOException

class Zip64ExtraParser(
    private val hasZip64Extra: BooleanHolder,
    private val requiredZip64ExtraSize: Long,
    private val size: LongHolder,
    private val source: ByteReader,
    private val compressedSize: LongHolder,
    private val offset: LongHolder,
    private val ntfsLastModifiedAtFiletime: ObjectHolder<Long?>,
    private val ntfsLastAccessedAtFiletime: ObjectHolder<Long?>,
    private val ntfsCreatedAtFiletime: ObjectHolder<Long?>,
) : Function2<Int, Long, Unit> {
    override fun invoke(headerId: Int, dataSize: Long) {
        when (headerId) {
            0x0001 -> {
                // Only one zip64 block is accepted per entry.
                if (hasZip64Extra.element) {
                    throw IOException("bad zip: zip64 extra repeated")
                }
                hasZip64Extra.element = true
                // The length is checked before any read, so a short block fails without consuming
                // bytes.
                if (dataSize < requiredZip64ExtraSize) {
                    throw IOException("bad zip: zip64 extra too short")
                }

                // Update values if we are instructed to.
                if (size.element == 0xffffffffL) {
                    // Each sentinel field takes the next 8 little-endian bytes, in the order size,
                    // compressed size, offset. For example, if size and offset are sentinels, size
                    // reads bytes 0–7 and offset reads bytes 8–15.
                    size.element = source.readLongLe()
                }
                if (compressedSize.element == 0xffffffffL) {
                    compressedSize.element = source.readLongLe()
                } else {
                    compressedSize.element = 0L
                }
                if (offset.element == 0xffffffffL) {
                    offset.element = source.readLongLe()
                } else {
                    offset.element = 0L
                }
            }

            0x000a -> {
                // NTFS timestamps.
                if (dataSize < 4L) {
                    throw IOException("bad zip: NTFS extra too short")
                }
                // The first 4 bytes of the NTFS block are skipped; the rest holds the attribute
                // records.
                source.skip(4L)
                // For example, a dataSize of 36 leaves 32 bytes for the records.
                val ntfsSize = (dataSize - 4L).toInt()
                // NtfsTimeParser reads from the same source and fills the three timestamp holders.
                ExtraFieldReader.readExtra(
                    source = source,
                    length = ntfsSize,
                    handler = NtfsTimeParser(
                        ntfsLastModifiedAtFiletime,
                        source,
                        ntfsLastAccessedAtFiletime,
                        ntfsCreatedAtFiletime,
                    ),
                )
            }
        }
    }
}
