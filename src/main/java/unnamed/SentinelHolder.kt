/*
 * Creates one shared SentinelHolder, built with byte 19, exposed as DEFAULT.
 */
package unnamed

class SentinelHolder(b: Byte) : AbstractRowEncoder(b) {
    companion object {
        @JvmField
        val DEFAULT = SentinelHolder(19)
    }
}
