/*
 * Holds one content capture event and gives it value semantics by hand. Equality, hashing and text
 * form all use the same four fields, so two events with equal id, timestamp, type and structure
 * holder compare equal and hash alike.
 */
package unnamed

public class ContentCaptureEvent(
        public open val id: Int,
        public open val timestamp: Long,
        public open val type: CaptureType,
        public open val structureCompat: ViewStructureHolder?
) {
    public override open fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentCaptureEvent) return false
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (structureCompat != other.structureCompat) return false

        return true
    }

    public override open fun hashCode(): Int {
        // Folds each field with multiplier 31, in the same field order that equals compares.
        var result = id
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type.hashCode()
        // A null holder contributes 0, which keeps two events with null holders consistent with
        // equals.
        result = 31 * result + (structureCompat?.hashCode() ?: 0)
        return result
    }

    public override open fun toString(): String {
        return "ContentCaptureEvent(id=$id, timestamp=$timestamp, type=$type, structureCompat=$structureCompat)"
    }
}
