package unnamed

/**
 * Equality and hashing cover all five fields, so refs that differ only in label or role are
 * different keys.
 */
class EditImageRef(
    val reference: String,
    val label: String,
    val type: String = "reference",
    val category: String = "image",
    val role: String? = null
) {
    companion object {
        @JvmStatic
        fun withLabel(ref: EditImageRef, label: String): EditImageRef {
            return EditImageRef(ref.reference, label, ref.type, ref.category, ref.role)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditImageRef) return false
        val that = other
        if (reference != that.reference) return false
        if (label != that.label) return false
        if (type != that.type) return false
        if (category != that.category) return false
        if (role != that.role) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reference.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + category.hashCode()
        // A null role hashes as 0, so two refs with null roles stay equal and hash alike.
        result = 31 * result + (role?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditImageRef(reference=$reference, label=$label, type=$type, category=$category, role=$role)"
    }
}
