/*
 * Runnable that polls a processing item's progress. It derives a percentage from the item's start
 * timestamp and its duration, then shows it on the holder's circular indicator. It reposts itself
 * on the holder's view every 5 seconds until the item completes. It stops the holder when the item
 * finishes or the holder is no longer bound.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator

class ProgressUpdater(
    private val holder: ProcessingItemHolder,
    private val item: ProcessingItem
) : Runnable {

    override fun run() {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer bound to an adapter item, so polling ends.
        if (position == RecyclerView.NO_POSITION) {
            holder.stop()
            return
        }

        val startedAt = item.startedAt
        val durationSeconds = item.durationSeconds

        val pct = try {
            // Only the first three fractional digits are parsed, since S counts milliseconds.
            val startDate = holder.dateFormat.parse(startedAt.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
            val startTime = startDate?.time
            val now = System.currentTimeMillis()

            // A missing start time, or one in the future, counts as 0%.
            if (startTime == null || startTime > now) {
                0
            } else {
                val elapsedTime = now - startTime
                val durationMs = durationSeconds * 1000L

                if (elapsedTime >= durationMs) {
                    100
                } else {
                    // For example, 30 s elapsed of a 120 s duration gives 25.
                    MathUtils.clamp(
                        ((elapsedTime.toFloat() / durationMs) * 100).toInt(),
                        0,
                        100
                    )
                }
            }
        } catch (e: Exception) {
            // A start time that fails to parse shows 0%, and polling continues.
            0
        }

        val binding = holder.binding
        // At 100% the indicator switches to indeterminate and no further run is posted.
        if (pct >= 100) {
            (binding.imageView as CircularProgressIndicator).setIndeterminate(true)
            holder.stop()
        } else {
            (binding.imageView as CircularProgressIndicator).setProgressCompat(pct, true)
            holder.view.postDelayed(this, 5000)
        }
    }
}
