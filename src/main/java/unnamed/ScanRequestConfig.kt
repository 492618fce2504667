/*
 * Holds seven nullable request settings as a value with custom equality and hashing.
 */
package unnamed

class ScanRequestConfig(
    val source: RequestSource?,
    val mode: RequestMode?,
    val policy: RequestPolicy.Value?,
    val priority: RequestPriority?,
    val enabled: Boolean?,
    val primaryLimit: RequestLimit?,
    val secondaryLimit: RequestLimit?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ScanRequestConfig) {
            // source, policy and enabled compare with equals and the other four by identity, so
            // distinct but equal mode, priority or limit objects make two configs unequal.
            if (source == other.source && mode === other.mode && policy == other.policy &&
                priority === other.priority && enabled == other.enabled &&
                primaryLimit === other.primaryLimit && secondaryLimit === other.secondaryLimit
            ) {
                return true
            }
        }
        return false
    }

    // The multipliers are powers of 31, as if further always-null fields sat between these ones.
    override fun hashCode(): Int {
        // Each null field adds 0, so a config with every field null hashes to 0; identical fields
        // hash alike, keeping hashCode consistent with equals.
        var result = (source?.hashCode() ?: 0) * 31
        result = (result + (mode?.hashCode() ?: 0)) * 28629151
        result = (result + (policy?.hashCode() ?: 0)) * 31
        result = (result + (priority?.hashCode() ?: 0)) * 961
        result = (result + (enabled?.hashCode() ?: 0)) * 961
        result = (result + (primaryLimit?.hashCode() ?: 0)) * 31
        return (result + (secondaryLimit?.hashCode() ?: 0)) * 31
    }
}
