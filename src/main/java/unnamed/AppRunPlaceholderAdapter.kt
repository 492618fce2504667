/*
 * Binds a RecyclerView row for an app run that is still executing: a text estimate of the
 * generation time and a CircularProgressIndicator. When the expected time is positive and the
 * creation date isn't blank, bind posts a SkeletonViewHolder tick on the holder's main-looper
 * Handler and keeps it in pendingTick; otherwise the indicator spins indeterminately. Each holder
 * owns one handler and at most one pending tick, and both bind and onViewRecycled cancel that tick
 * so a reused holder drops the tick of an earlier item.
 */
package unnamed

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Renders a placeholder card for an app run that is still executing.
 *
 * [AppRunPlaceholderCardView.expectedGenerationTime] drives the estimated-time message.
 * Together with [AppRunPlaceholderCardView.creationDate] it also decides the
 * [CircularProgressIndicator] mode: determinate when both values are valid,
 * indeterminate otherwise.
 */
class AppRunPlaceholderAdapter : DelegateAdapter(AppRunPlaceholderCardView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AppRunPlaceholderViewHolder(
            PreviewViews.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val uiContent = item as AppRunPlaceholderCardView
        val viewHolder = holder as AppRunPlaceholderViewHolder
        val binding = viewHolder.binding

        // Cancel any pending tick from previous bind (recycled holders)
        viewHolder.cancelPendingTick()

        binding.apply {
            val resources = viewHolder.resources

            // Zero or negative expected times become null and select the unknown-time message.
            val totalSeconds = uiContent.expectedGenerationTime.takeIf { it > 0 }
            val message = when {
                totalSeconds == null -> resources.getString(R.string.app_run_status_app_executing_unknown)
                totalSeconds < 60 -> resources.getString(R.string.app_run_status_app_executing_seconds, totalSeconds)
                else -> {
                    // Rounds to the nearest minute with halves going up: 90 s gives (90 + 30) / 60
                    // = 2, 149 s gives 2, and 150 s gives 3.
                    val minutes = ((totalSeconds + 30) / 60).coerceAtLeast(1)
                    resources.getString(R.string.app_run_status_app_executing_minutes, minutes)
                }
            }
            generationTv.text = message

            // When both values are valid, show determinate progress driven by a tick
            val estimatedTotalSeconds = uiContent.expectedGenerationTime
            if (
                estimatedTotalSeconds > 0 &&
                !uiContent.creationDate.isBlank()
            ) {
                // Progress resets to 0 on every bind, so a recycled holder doesn't show the
                // previous item's progress.
                loadingPb.isIndeterminate = false
                loadingPb.progress = 0
                loadingPb.show()

                // Start the progress tick
                val tick = SkeletonViewHolder(viewHolder, uiContent)
                // Stored before posting so that cancelPendingTick can remove this exact Runnable
                // through removeCallbacks.
                viewHolder.pendingTick = tick
                viewHolder.handler.post(tick)
            } else {
                // No creation-date or expected-time → fall back to indeterminate
                loadingPb.isIndeterminate = true
                loadingPb.show()
            }
        }
    }

    /**
     * Cancels the tick when the holder is recycled, so it doesn't run for a row that is being
     * reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as AppRunPlaceholderViewHolder).cancelPendingTick()
    }

    inner class AppRunPlaceholderViewHolder(val binding: PreviewViews) :
        RecyclerView.ViewHolder(binding.root) {

        val resources: Resources = itemView.context.resources
        /**
         * Bound to the main looper, so posted ticks run on the UI thread where views may be
         * changed.
         */
        val handler: Handler = Handler(Looper.getMainLooper())
        var pendingTick: SkeletonViewHolder? = null
        /**
         * The quoted 'Z' is literal text rather than a parsed zone, so UTC is set explicitly to
         * read such timestamps as UTC.
         */
        val timestampFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        /**
         * With no pending tick this does nothing, so repeated calls are harmless.
         */
        fun cancelPendingTick() {
            pendingTick?.let { handler.removeCallbacks(it) }
            pendingTick = null
        }
    }
}
