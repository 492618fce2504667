/*
 * Value holder for a voice generation's creation id, status, optional job id and optional family.
 * Equality, hashing and toString cover all four fields.
 */
package unnamed

class VoiceGeneration(val creationId: String, val status: String, val jobUuid: String?, val family: String?) {
    /**
     * Two instances are equal only when all four fields are equal, with nulls matching nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceGeneration) return false
        if (creationId != other.creationId) return false
        if (status != other.status) return false
        if (jobUuid != other.jobUuid) return false
        if (family != other.family) return false
        return true
    }

    /**
     * Combines the fields with the multiplier 31 and uses 0 for null fields, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var hash = creationId.hashCode()
        hash = (hash * 31) + status.hashCode()
        hash = (hash * 31) + (jobUuid?.hashCode() ?: 0)
        hash = (hash * 31) + (family?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "VoiceGeneration(creationId=" + creationId + ", status=" + status + ", jobUuid=" + jobUuid + ", family=" + family + ")"
    }
}
