/*
 * A value type keyed by a work spec id, its generation and a system id.
 */
package unnamed

data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
) {
    /**
     * Equality needs all three fields to match, so the same id with a different generation is a
     * different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemIdInfo) return false
        if (workSpecId != other.workSpecId) return false
        if (generation != other.generation) return false
        if (systemId != other.systemId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        // Every field compared in equals feeds the hash, so equal values always hash alike.
        result = 31 * result + generation
        result = 31 * result + systemId
        return result
    }
}
