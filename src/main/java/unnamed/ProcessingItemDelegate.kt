/*
 * Binds items that are still processing into a card. It shows a blurred thumbnail of the first
 * creation, with stacked layers when there are several. Text and progress colors depend on whether
 * a thumbnail URL exists, and a plural label is chosen by item type. For a single creation with a
 * positive duration and a start time, a ProgressUpdater is posted to the holder's main-thread
 * handler. The holder keeps that task, so a rebind or a recycle removes it first.
 */
package unnamed

import android.graphics.Color
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Delegate for items that are still being processed: shows a thumbnail, a progress
 * indicator and a label with the number of items.
 */
class ProcessingItemDelegate(
    val imageHeight: Int? = null,
) : DelegateAdapter<ProcessingItem, ProcessingItemDelegate.ViewHolder>(ProcessingItem::class.java) {

    inner class ViewHolder(val binding: ChannelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val resources = itemView.context.resources

        val handler = Handler(android.os.Looper.getMainLooper())
        /**
         * The one progress task posted for this holder; cancelPending removes it from the handler
         * and clears it.
         */
        var pendingTask: ProgressUpdater? = null
        /**
         * Pattern with six fractional-second digits and a literal Z, read in UTC.
         */
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
            Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        fun cancelPending() {
            pendingTask?.let { handler.removeCallbacks(it) }
            pendingTask = null
        }
    }

    override fun bindViewHolder(item: ProcessingItem, vh: ViewHolder, payloads: List<Any>) {
        val h = vh
        val b = h.binding

        // --- Data Extraction ---
        val views = item.creations
        val isMultiple = views.size > 1
        val creationView = views.firstOrNull()

        // With no creation, the URL is empty, so hasText is false and the card takes the plain
        // styling.
        val text = creationView?.thumbnailUrl.orEmpty()
        val hasText = text.isNotEmpty()
        h.binding.stackBack.setGoneIf(!isMultiple)
        h.binding.stackMiddle.setGoneIf(!isMultiple)

        // --- Images ---
        val imageSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            105f,
            h.itemView.context.resources.displayMetrics
        ).toInt()
        val loader = ImageLoader(h.binding.thumbnail)
        loader.blurEnabled = true
        loader.setBlur(4, 4)
        loader.resize(imageSizePx, imageSizePx)
        loader.load(text)

        // A thumbnail URL hides the overlay and turns texts and progress white over the image;
        // without one, the overlay stays and theme text colors apply.
        h.binding.overlay.setInvisibleIf(hasText)
        // --- Styling Overlays and Texts ---
        val textElementColor = if (hasText) h.itemView.context.getColor(R.color.white)
        else h.itemView.context.getColor(R.color.mc_text_foreground_2)

        b.statusText.setTextColor(textElementColor)
        b.detailText.setTextColor(textElementColor)

        val progressBar = b.progress
        if (hasText) {
            progressBar.setIndicatorColor(h.itemView.context.getColor(R.color.white))
            // Alpha 102 of 255 makes the track about 40% opaque white.
            progressBar.setTrackColor(Color.WHITE.setAlpha(102))
        } else {
            progressBar.setIndicatorColor(h.itemView.context.getColor(R.color.mc_text_foreground_1))
            progressBar.trackColor =
                h.itemView.context.getColor(R.color.mc_text_foreground_3)
        }

        val single = views.firstOrNull()
        // Several creations, or none, get an indeterminate bar with progress reset to 0.
        if (isMultiple || single == null) {
            progressBar.isIndeterminate = true
            progressBar.progress = 0
            progressBar.e()
        } else {
            h.cancelPending()

            // A zero or negative duration, or a missing or blank start time, also falls back to an
            // indeterminate bar.
            if (single.duration <= 0) {
                progressBar.isIndeterminate = true
                progressBar.e()
            } else {
                val start = single.startedAt
                if (start != null && !start.isBlank()) {
                    progressBar.isIndeterminate = false
                    progressBar.progress = 0 // ensure clean state

                    progressBar.e()

                    val task = ProgressUpdater(h, single)
                    h.pendingTask = task
                    h.handler.post(task)
                } else {
                    progressBar.isIndeterminate = true
                    progressBar.e()
                }
            }
        }

        // --- Contextual Labels ---
        val resources = h.resources
        // The count both picks the plural form and fills the format argument, so 3 creations give
        // the plural text with 3 in it.
        val quantity = views.size
        val str = when (item.type) {
            UploadState.IMAGE -> resources.getQuantityString(
                R.plurals.image_processing,
                quantity,
                quantity
            )

            UploadState.VIDEO -> resources.getQuantityString(
                R.plurals.video_processing,
                quantity,
                quantity
            )

            else -> resources.getQuantityString(
                R.plurals.creation_processing,
                quantity,
                quantity
            )
        }
        b.statusText.text = str
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ChannelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        // When imageHeight is set, it overrides the thumbnail's layout height in pixels for every
        // holder this delegate creates.
        imageHeight?.let { height ->
            binding.thumbnail.updateLayoutParams {
                this.height = height
            }
        }
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as ViewHolder
        super.onViewRecycled(vh)
        // Removes the pending progress task, so a recycled holder stops receiving updates meant
        // for its old item.
        vh.cancelPending()
    }
}
