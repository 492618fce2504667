package unnamed

class ExpandInputAsset(
    val reference: String
) {
    /**
     * Equality and hash depend on reference alone. The role shown in toString is fixed text, not a
     * field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandInputAsset) return false
        return reference == other.reference
    }

    // Equals 31 * "raw_image".hashCode() + reference.hashCode(), the hash of the (role, reference) pair.
    override fun hashCode(): Int = reference.hashCode() - 1692874244

    override fun toString(): String =
        "ExpandInputAsset(role=raw_image, reference=$reference)"
}
