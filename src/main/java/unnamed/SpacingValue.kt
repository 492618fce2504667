/*
 * Wraps a single float. Equality uses DpUtils.areEqual, and the hash folds constant zero hashes
 * together with the hash of value.
 */
package unnamed

class SpacingValue(val value: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SpacingValue) return false

        // Only [value] varies; the other compared parts are always zero
        return DpUtils.areEqual(0.0f, 0.0f) &&
            DpUtils.areEqual(0.0f, 0.0f) &&
            DpUtils.areEqual(0.0f, 0.0f) &&
            DpUtils.areEqual(value, other.value) &&
            DpUtils.areEqual(0.0f, 0.0f)
    }

    override fun hashCode(): Int {
        // Only value.hashCode changes the result, so two instances holding the same float always
        // hash alike.
        var result = 0.0f.hashCode()
        result = 31 * result + 0.0f.hashCode()
        result = 31 * result + 0.0f.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + 0.0f.hashCode()
        return result
    }
}
