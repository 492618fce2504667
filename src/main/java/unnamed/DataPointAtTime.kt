/*
 * Mutable float sample at a time value, with equality over both fields.
 */
package unnamed

class DataPointAtTime {
    var time: Long = 0L
    var dataPoint: Float = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataPointAtTime) return false
        if (time != other.time) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return dataPoint.compareTo(other.dataPoint) == 0
    }

    override fun hashCode(): Int {
        return dataPoint.hashCode() + time.hashCode() * 31
    }

    override fun toString(): String {
        return "DataPointAtTime(time=$time, dataPoint=$dataPoint)"
    }
}
