/*
 * Periodically updates a holder's circular progress indicator with the percent of a job's duration
 * elapsed since its start timestamp, reposting itself every five seconds until it reaches 100 or
 * the holder is detached.
 */
package unnamed

import com.google.android.material.progressindicator.CircularProgressIndicator

class ProgressTicker(
    val holder: ResultsBackPressedCallback,
    val item: ChannelBinding
) : Runnable {
    override fun run() {
        val predefinedColorSpace = holder
        // A position of -1 marks no bound position, so updates are cancelled instead of
        // rescheduled.
        if (predefinedColorSpace.bindingAdapterPosition == -1) {
            predefinedColorSpace.cancelPendingUpdate()
            return
        }
        val serverDate = item.startedAt
        val maxSeconds = item.durationSeconds

        // Despite its name, startMs holds a percent in 0..100: 30 s elapsed of 60 s gives 50; a
        // future start, a null parse or any exception gives 0.
        val startMs = try {
            // Only the first three fractional digits are parsed, since S counts milliseconds.
            val parsed = predefinedColorSpace.dateFormat.parse(serverDate.replace(Regex("(\\.\\d{3})\\d+"), "$1"))
            parsed?.time?.let { startMs ->
                val now = System.currentTimeMillis()
                if (startMs > now) 0
                else {
                    val elapsed = now - startMs
                    val maxMs = maxSeconds * 1000L
                    if (elapsed >= maxMs) 100
                    else ((elapsed.toFloat() / maxMs.toFloat()) * 100f).toInt().coerceIn(0, 100)
                }
            } ?: 0
        } catch (_: Exception) { 0 }

        val binding = predefinedColorSpace.binding
        // At 100 the indicator turns indeterminate and no further update is posted.
        if (startMs >= 100) {
            // Complete
            (binding.progressIndicator as CircularProgressIndicator).isIndeterminate = true
            // Cancel handler
            predefinedColorSpace.cancelPendingUpdate()
        } else {
            // Update progress
            (binding.progressIndicator as CircularProgressIndicator).setProgressCompat(startMs, true)
            // Schedule next update in 5 seconds
            predefinedColorSpace.handler.postDelayed(this, 5000L)
        }
    }
}
