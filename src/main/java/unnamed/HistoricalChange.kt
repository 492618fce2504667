package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * Historical data of an event, along with its timestamp.
 */
class HistoricalChange(
    /**
     * The time of the historical event in milliseconds based on the system uptime
     */
    val uptimeMillis: Long,
    val position: Offset,
    val scaleFactor: Float,
    val panOffset: Offset,
    val originalEventOffset: Offset,
) {
    /**
     * The string form lists every property except originalEventOffset.
     */
    override fun toString(): String =
        "HistoricalChange(uptimeMillis=$uptimeMillis, position=$position, " +
            "scaleFactor=$scaleFactor, panOffset=$panOffset)"
}
