/*
 * Renders a pending GeneratingItem as a placeholder bubble. createViewHolder inflates the layout
 * and checks for the required children before building the binding. bindViewHolder sets the
 * instruction text, sizes the skeleton block and starts an elapsed-time ticker. Start times are
 * kept per itemId in startTimes, so they survive rebinds. Each holder posts at most one ticker on
 * a main-thread Handler, and reset cancels it on rebind and on recycle.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import unnamed.ChatItem.GeneratingItem

/**
 * Placeholder bubble shown in the conversation while a
 * [GeneratingItem] is pending.
 */
class GeneratingMessageAdapter : DelegateAdapter<GeneratingItem, GeneratingMessageAdapter.GeneratingViewHolder>(
    GeneratingItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): GeneratingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_generating, parent, false)
        // Tracks the id reported if a required view is missing
        var missingId = R.id.generatingBubble
        // Lookups run in layout order, and missingId moves forward before each one, so a failure
        // reports the first view not found. The bubble and the progress bar are only checked for,
        // and are not kept in the binding.
        if ((ViewLookup.findChildViewById<MaterialCardView>(R.id.generatingBubble, view)) != null) {
            missingId = R.id.instructionTv
            val instructionTv = ViewLookup.findChildViewById<TextView>(R.id.instructionTv, view)
            if (instructionTv != null) {
                missingId = R.id.labelTv
                val labelTv = ViewLookup.findChildViewById<TextView>(R.id.labelTv, view)
                if (labelTv != null) {
                    missingId = R.id.progress
                    if ((ViewLookup.findChildViewById<ProgressBar>(R.id.progress, view)) != null) {
                        missingId = R.id.skeletonBlock
                        val skeletonBlock = ViewLookup.findChildViewById<View>(R.id.skeletonBlock, view)
                        if (skeletonBlock != null) {
                            missingId = R.id.skeletonShimmer
                            val skeletonShimmer = ViewLookup.findChildViewById<ShimmerFrameLayout>(R.id.skeletonShimmer, view)
                            if (skeletonShimmer != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root throws ClassCastException.
                                val root = view as ConstraintLayout
                                val binding = ItemConversationGeneratingBinding(
                                    root,
                                    instructionTv,
                                    labelTv,
                                    skeletonBlock,
                                    skeletonShimmer
                                )
                                return GeneratingViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full name of that
        // id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        item: GeneratingItem,
        holder: GeneratingViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // --- Instruction text ---
        // Shown when present, hidden when blank.
        val label = item.instruction?.takeIf { it.isNotBlank() }
        if (label != null) {
            holder.binding.instructionTv.text = label
            holder.binding.instructionTv.visibility = View.VISIBLE
        } else {
            holder.binding.instructionTv.visibility = View.GONE
        }

        // --- Skeleton block ---
        // Height comes from the item's aspect ratio; the shimmer is hidden when it can't be resolved.
        val skeleton = holder.binding.skeletonShimmer
        val aggregateRatio = item.aspectRatio
        val context: Context = holder.binding.root.context
        // The returned pixel value is applied as the skeleton block's height, and null means no
        // usable ratio.
        val heightPx = parseAspectRatioWidth(context, aggregateRatio)

        if (heightPx != null) {
            val params = holder.binding.skeletonBlock.layoutParams
            params.height = heightPx
            // Assigning layoutParams back makes the view request a new layout; changing the height
            // field alone would not.
            holder.binding.skeletonBlock.layoutParams = params
            skeleton.visibility = View.VISIBLE
        } else {
            // In this branch the block keeps any height set by an earlier bind, and only the
            // shimmer is hidden.
            skeleton.visibility = View.GONE
        }

        // --- Elapsed timer ---
        // Prefer the item's own start time; otherwise fall back to the adapter's
        // per-item-id cache so re-binds don't restart the timer.
        val effectiveStartedMs: Long = item.startedAtMs.takeIf { it > 0L }
            ?: startTimes.getOrPut(item.itemId) { System.currentTimeMillis() }
        holder.bindTicker(effectiveStartedMs)
    }

    override fun onViewRecycled(holder: GeneratingViewHolder) {
        // This stops the ticker and the label animation, so a recycled holder stops updating for
        // its old item.
        holder.reset()
    }

    /**
     * Tracks per-item-id start times so that re-binds after a recycle
     * don't reset the counter.
     */
    private val startTimes = LinkedHashMap<String, Long>()

    inner class GeneratingViewHolder(val binding: ItemConversationGeneratingBinding) : RecyclerView.ViewHolder(binding.root) {
        // Ticks run on the main looper, the thread where views may be changed.
        val handler = Handler(Looper.getMainLooper())
        // Kept so reset can remove this exact runnable from the handler.
        var pendingTicker: ElapsedTimeTicker? = null
        // Set to -1 before any phase is shown, and reset to -1 on each bind.
        var phaseIndex = -1

        /**
         * Cancels any ticker left from the previous item bound to this holder,
         * then starts a fresh one for [startedAtMs].
         */
        fun bindTicker(startedAtMs: Long) {
            // Cancelling first ensures two tickers are never pending for one holder.
            reset()
            phaseIndex = -1
            val ticker = ElapsedTimeTicker(this, startedAtMs)
            // Posted rather than run inline, so the first tick comes after bindViewHolder returns.
            handler.post(ticker)
            pendingTicker = ticker
        }

        fun reset() {
            pendingTicker?.let { handler.removeCallbacks(it) }
            pendingTicker = null
            // Cancelling a fade mid-way can leave the label partly transparent, so alpha is
            // restored to fully opaque.
            binding.labelTv.animate().cancel()
            binding.labelTv.alpha = 1f
        }
    }

    companion object {
        /** String resources for the successive generating phases. */
        val GENERATING_MESSAGES = intArrayOf(
            R.string.video_modifier_generating,
            R.string.video_modifier_generating_phase_2,
            R.string.video_modifier_generating_phase_3,
            R.string.video_modifier_generating_phase_4
        )
    }
}
