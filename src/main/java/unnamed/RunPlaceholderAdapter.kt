/*
 * Binds RunPlaceholderItem rows. It hides the three extra images, clears the main image, sets the
 * title and shows an estimated-time label. When the item has a positive time and a non-blank
 * createdAt, the bar becomes determinate from 0 and a ProgressTicker is posted to the holder's
 * main-thread Handler; otherwise the bar spins indeterminately. Each holder remembers one pending
 * ticker and cancels it before every rebind and when the view is recycled.
 */
package unnamed

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class RunPlaceholderAdapter(
    private val imageHeight: Int?,
) : DelegateAdapter(RunPlaceholderItem::class.java) {

    override fun bindViewHolder(
        model: RunPlaceholderItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any?>,
    ) {

        (viewHolder as RunPlaceholderViewHolder).run {
            with(binding) {
                imageOne.makeGone()
                imageTwo.makeGone()
                imageThree.makeGone()

                image.setImageDrawable(null)

                titleText.setText(R.string.app_run_placeholder_title)

                // time is read as seconds; zero or a negative value gives a null label, which also
                // hides timeText.
                val time = model.time.takeIf { it > 0 }
                val timeLabel = time?.let { seconds ->
                    if (seconds < 60) {
                        resources.getString(R.string.app_run_placeholder_time_seconds, seconds)
                    } else {
                        // With whole-number seconds this rounds to the nearest minute: 89 gives
                        // (89 + 30) / 60 = 1, and 90 gives 2.
                        val minutes = ((seconds + 30) / 60).let { minutes ->
                            if (minutes < 1) 1 else minutes
                        }
                        resources.getString(R.string.app_run_placeholder_time_minutes, minutes)
                    }
                }
                timeText.text = timeLabel
                timeText.setVisibleIf(timeLabel != null)

                // Removes any ticker posted for the holder's previous item before deciding whether
                // to start a new one.
                cancelPendingUpdate()
                if (model.time > 0 && !model.createdAt.isBlank()) {
                    progressBar.isIndeterminate = false
                    progressBar.progress = 0
                    progressBar.show()
                    // The ticker is kept in pendingUpdate so that cancelPendingUpdate can later
                    // remove it from the handler.
                    val ticker = ProgressTicker(this@run, model)
                    pendingUpdate = ticker
                    handler.post(ticker)
                } else {
                    progressBar.isIndeterminate = true
                    progressBar.show()
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ChannelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        // A non-null imageHeight fixes the image view's height in pixels for every row created
        // here; null keeps the layout's own height.
        imageHeight?.let { height ->
            binding.image.updateLayoutParams { this.height = height }
        }
        return RunPlaceholderViewHolder(
            binding = binding
        )
    }

    /**
     * Removes any pending ticker from the handler once the row is recycled.
     */
    override fun onViewRecycled(viewHolder: ViewHolder) {
        (viewHolder as RunPlaceholderViewHolder).run {
            super.onViewRecycled(viewHolder)
            cancelPendingUpdate()
        }
    }

    inner class RunPlaceholderViewHolder(val binding: ChannelBinding) : ViewHolder(binding.root) {

        val resources: Resources = itemView.context.resources
        /**
         * The ticker currently posted for this holder, or null; bind sets it and
         * cancelPendingUpdate clears it.
         */
        var pendingUpdate: ProgressTicker? = null
        /**
         * Bound to the main looper, so posted tickers run on the UI thread.
         */
        val handler: Handler = Handler(Looper.getMainLooper())
        /**
         * The pattern expects six fractional digits and a literal Z. The zone is set to UTC
         * because the quoted Z is not parsed as a zone. Callers cut the fraction to its first
         * three digits before parsing, since S counts milliseconds.
         */
        val dateFormat: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
            Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Only resets the field when no ticker is pending. Otherwise removeCallbacks takes every
         * queued post of that same ticker off the handler.
         */
        fun cancelPendingUpdate() {
            pendingUpdate?.let(handler::removeCallbacks)
            pendingUpdate = null
        }
    }
}
