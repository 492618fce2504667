/*
 * Wraps an Int so that instances with equal indices compare equal and print as Output-N.
 */
package unnamed

class OutputIndex(val index: Int) {
    override fun equals(other: Any?): Boolean = other is OutputIndex && this.index == other.index
    override fun hashCode(): Int = index.hashCode()
    override fun toString(): String = "Output-$index"
}
