package unnamed

import android.os.Bundle

/**
 * Carries the creation-date filter of the history list between screens in a Bundle: a kind key,
 * plus the two epoch-millisecond bounds for a custom span. A missing kind reads as [DateRange.All].
 */
object CreationsHistoryBundler {
    private const val KEY_KIND = "freepik:historyFilterDateRange"
    private const val KEY_START = "freepik:historyFilterDateStart"
    private const val KEY_END = "freepik:historyFilterDateEnd"

    @JvmStatic
    fun putDateRange(bundle: Bundle, range: DateRange) {
        val kind = when (range) {
            DateRange.All -> 0
            DateRange.Today -> 1
            DateRange.Last7Days -> 2
            is DateRange.Custom -> {
                bundle.putLong(KEY_START, range.start)
                bundle.putLong(KEY_END, range.end)
                3
            }
        }
        bundle.putInt(KEY_KIND, kind)
    }

    @JvmStatic
    fun getDateRange(bundle: Bundle): DateRange = when (bundle.getInt(KEY_KIND, 0)) {
        1 -> DateRange.Today
        2 -> DateRange.Last7Days
        3 -> DateRange.Custom(bundle.getLong(KEY_START), bundle.getLong(KEY_END))
        else -> DateRange.All
    }
}
