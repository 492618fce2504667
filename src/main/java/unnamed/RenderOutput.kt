/*
 * Value holder for one render result in which every field is nullable. equals compares all six
 * fields, hashCode folds them with the 31 multiplier and treats null as 0, and toString lists them
 * by name.
 */
package unnamed

class RenderOutput(
    val `value`: String?,
    val type: String?,
    val creationId: Long?,
    val sqid: String?,
    val renderTime: String?,
    val isNsfw: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderOutput) return false
        if (this.value != other.value) return false
        if (this.type != other.type) return false
        if (this.creationId != other.creationId) return false
        if (this.sqid != other.sqid) return false
        if (this.renderTime != other.renderTime) return false
        return this.isNsfw == other.isNsfw
    }

    override fun hashCode(): Int {
        // Example: with only value set, the hash is value.hashCode() times 31 five times over,
        // wrapping in Int arithmetic.
        var result = this.value?.hashCode() ?: 0
        result = (31 * result) + (this.type?.hashCode() ?: 0)
        result = (31 * result) + (this.creationId?.hashCode() ?: 0)
        result = (31 * result) + (this.sqid?.hashCode() ?: 0)
        result = (31 * result) + (this.renderTime?.hashCode() ?: 0)
        return (31 * result) + (this.isNsfw?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilder("RenderOutput(value=").append(this.value).append(", type=").append(this.type).append(", creationId=").append(
            this.creationId).append(", sqid=").append(this.sqid).append(", renderTime=").append(this.renderTime).append(", isNsfw=").append(this.isNsfw).append(")").toString()
    }
}
