package unnamed

class ValueWrapper2(val value: ComposeBase) : ValueContract {
    override fun equals(other: Any?): Boolean {
        if (other !is ValueWrapper2) return false
        return this.value == other.value
    }

    override fun hashCode(): Int {
        // Equal values give equal hashes, so this stays consistent with equals.
        return value.hashCode() * 31
    }
}
