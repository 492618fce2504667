/*
 * A value type with no fields: every instance equals every other, all share one hash, and it
 * prints a limit and remaining of zero.
 */
package unnamed

// Both counts are always zero.
class AiToolDownloadsCount {
    override fun equals(other: Any?): Boolean {
        return this === other || other is AiToolDownloadsCount
    }

    override fun hashCode(): Int {
        return 0.hashCode() * 31 + 0.hashCode()
    }

    override fun toString(): String {
        return "AiToolDownloadsCount(limit=" + 0 + ", remaining=" + 0 + ")"
    }
}
