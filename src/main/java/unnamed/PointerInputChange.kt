/*
 * Holds one pointer's current and previous samples plus scroll, scale and pan data, and tracks
 * whether the change was consumed. Consumption is shared along a parent chain: consume and
 * isConsumed recurse to the topmost parent, so all linked changes read the root's flags.
 * Historical samples are an optional list that reads as empty when unset. The toString method
 * prints ids, packed offsets and pointer types through small formatters that reuse Compose's own
 * output.
 */
package unnamed

import java.util.ArrayList

class PointerInputChange(
    val id: Long,
    val uptimeMillis: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    val previousUptimeMillis: Long,
    val previousPosition: Long,
    val previousPressed: Boolean,
    consumed: Boolean,
    val type: Int,
    val scrollDelta: Long,
    val scaleFactor: Float,
    val panOffset: Long
) {

    /**
     * Starts false, then the init block below overwrites it, and wasConsumed as well, with the
     * constructor's consumed argument.
     */
    var consumed = false
    var wasConsumed = false
    var parent: PointerInputChange? = null
    @JvmField
    var historical: ArrayList<HistoricalChange>? = null
    var historySize = 0L

    fun consume() {
        if (parent != null) {
            // Only the root of the chain is marked, and this child's own flags stay as they were.
            parent!!.consume()
        } else {
            consumed = true
            wasConsumed = true
        }
    }

    fun getHistorical(): List<HistoricalChange> {
        return historical ?: emptyList()
    }

    fun isConsumed(): Boolean {
        return parent?.isConsumed() ?: (consumed || wasConsumed)
    }

    /**
     * Must stay below the property declarations, because Kotlin runs initializers and init blocks
     * in textual order and the false defaults would otherwise overwrite the argument.
     */
    init {
        this.consumed = consumed
        this.wasConsumed = consumed
    }

    /**
     * Builds a change with both consumption flags false, then attaches the given history list and
     * its size after the primary constructor has finished.
     */
    constructor(
        id: Long,
        uptimeMillis: Long,
        position: Long,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Long,
        previousPressed: Boolean,
        type: Int,
        historical: ArrayList<HistoricalChange>,
        scrollDelta: Long,
        scaleFactor: Float,
        panOffset: Long,
        historySize: Long
    ) : this(
        id,
        uptimeMillis,
        position,
        pressed,
        pressure,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        false,
        type,
        scrollDelta,
        scaleFactor,
        panOffset
    ) {
        this.historical = historical
        this.historySize = historySize
    }

    override fun toString(): String {
        // Reports isConsumed() and getHistorical() rather than the raw fields, so a child shows
        // its root's consumption and an absent history prints as an empty list.
        return "PointerInputChange(id=" + PointerIdFormat.format(id) + ", uptimeMillis=" + uptimeMillis + ", position=" + OffsetFormat.format(position) + ", pressed=" + pressed + ", pressure=" + pressure + ", previousUptimeMillis=" + previousUptimeMillis + ", previousPosition=" + OffsetFormat.format(previousPosition) + ", previousPressed=" + previousPressed + ", isConsumed=" + isConsumed() + ", type=" + (PointerTypeFormat.format(type)) + ", historical=" + getHistorical() + ", scrollDelta=" + OffsetFormat.format(scrollDelta) + ", scaleFactor=" + scaleFactor + ", panOffset=" + OffsetFormat.format(panOffset) + ')'
    }
}

/** Prints a pointer id the way Compose's PointerId does. */
private object PointerIdFormat {
    fun format(id: Long): String = androidx.compose.ui.input.pointer.PointerId(id).toString()
}

/** Prints an offset packed as two float bits (x high, y low) the way Compose's Offset does. */
private object OffsetFormat {
    fun format(packed: Long): String =
        androidx.compose.ui.geometry.Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())).toString()
}

/** Prints a pointer type (0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser) by its Compose name. */
private object PointerTypeFormat {
    fun format(type: Int): String {
        val types = androidx.compose.ui.input.pointer.PointerType.Companion
        // The list position equals the type value, so a type outside 0 to 4, such as -1 or 7,
        // falls back to Unknown.
        return listOf(types.Unknown, types.Touch, types.Mouse, types.Stylus, types.Eraser)
            .getOrElse(type) { types.Unknown }.toString()
    }
}
