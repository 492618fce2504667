/*
 * Represents a selectable time value as an adapter row whose id is the time and whose content
 * compares time and selection.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class TimeUnitItem(val time: Int, val isSelected: Boolean): DelegateAdapterItem {
    /**
     * content() builds a new instance on every call, so equals compares fields rather than
     * identity.
     */
    private inner class Content(val time: Int, val isSelected: Boolean) {
        override fun equals(other: Any?): Boolean {
            return other is Content && other.time == time && other.isSelected == isSelected
        }
        override fun hashCode(): Int {
            return time * 31 + isSelected.hashCode()
        }
    }

    override fun id(): Int {
        return time
    }

    override fun content(): Any {
        return Content(time, isSelected)
    }

    /**
     * Hashes the same fields that equals compares; for example, time 5 with selection true gives 5
     * * 31 + 1231 = 1386.
     */
    override fun hashCode(): Int {
        return time * 31 + isSelected.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeUnitItem) return false

        if (time != other.time) return false
        return isSelected == other.isSelected
    }

    override fun toString(): String {
        return "TimeUnitView(time=$time, isSelected=$isSelected)"
    }
}
