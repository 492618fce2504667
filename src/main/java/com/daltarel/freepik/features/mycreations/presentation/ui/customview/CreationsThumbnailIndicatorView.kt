package com.daltarel.freepik.features.mycreations.presentation.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView

import kotlin.math.abs

import unnamed.ImageRequestBuilder
import unnamed.IndicatorAnimationListener
import unnamed.ThumbnailClickListener
import unnamed.ThumbnailIndicatorAnimatorListener

/**
 * Thumbnail indicator that follows the selected page of a ViewPager2.
 *
 * Binds up to 7 slots: 3 before the current item, the current item in the center, and 3 after it.
 * When a full 7-slot row moves by one page, the widths of the old and new selected slots are animated,
 * so the row stays centered and does not physically scroll.
 */
class CreationsThumbnailIndicatorView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Equality covers id, previewUrl and hasError, so a thumb whose url or error state changes is
     * rebound even when its id is the same.
     */
    class Thumb(val id: Long, val hasError: Boolean, val previewUrl: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Thumb) return false
            return id == other.id && previewUrl == other.previewUrl && hasError == other.hasError
        }

        override fun hashCode(): Int =
            (id.hashCode() * 31 + previewUrl.hashCode()) * 31 + hasError.hashCode()

        override fun toString(): String = "Thumb(id=$id, previewUrl=$previewUrl, hasError=$hasError)"
    }

    /** One pre-built slot: the FrameLayout wrapping the image plus its image, overlay and error icon. */
    class ThumbHolder(
        val container: FrameLayout,
        val image: ShapeableImageView,
        val overlay: View,
        val errorIcon: ImageView,
    ) {
        /** The exact thumb currently bound, so an identical re-submission doesn't reload/flash. */
        var thumb: Thumb? = null
    }

    /** Slot holders; the center slot (index 3) shows the selected item. */
    val thumbHolders = ArrayList<ThumbHolder>()

    /** The thumbs rendered by the strip. */
    var thumbs: List<Thumb> = emptyList()

    val thumbContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    val thumbHeight = getDimenPixels(R.dimen.creation_thumb_height)
    val selectedWidth = getDimenPixels(R.dimen.creation_thumb_selected_width)
    val unselectedWidth = getDimenPixels(R.dimen.creation_thumb_unselected_width)
    val thumbMargin = getDimenPixels(R.dimen.creation_thumb_margin)
    val cornerRadius = getDimenPixels(R.dimen.corner_radius_xs).toFloat()
    val errorIconPadding = getDimenPixels(R.dimen.creation_thumb_error_size)

    /**
     * Starts at INITIAL_INDEX (0) and is the fallback position for refreshSelection while no pager
     * is bound.
     */
    private var selectedPosition = INITIAL_INDEX
    /** The attached pager (read by the thumbnails' ThumbnailClickListener). */
    var viewPager: ViewPager2? = null
        private set
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var slideAnimator: ValueAnimator? = null

    init {
        addView(thumbContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val fadeWidth = getDimenPixels(R.dimen.creation_thumb_fade_width)
        addView(
            View(context).apply {
                background = context.getDrawable(R.drawable.gradient_creation_thumb_fade_start)
            },
            LayoutParams(fadeWidth, LayoutParams.MATCH_PARENT, Gravity.START),
        )
        addView(
            View(context).apply {
                background = context.getDrawable(R.drawable.gradient_creation_thumb_fade_end)
            },
            LayoutParams(fadeWidth, LayoutParams.MATCH_PARENT, Gravity.END),
        )
    }

    /** Binds the strip to a pager and follows its selected page and adapter changes. */
    fun setViewPager(pager: ViewPager2) {
        // Binding the same pager again does nothing; binding a different one first removes the
        // callbacks from the old one.
        if (viewPager === pager) return
        detachViewPager()

        viewPager = pager
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedPosition(position)
            }
        }
        pager.registerOnPageChangeCallback(callback)
        pageCallback = callback

        val adapter = pager.adapter
        // The data observer is registered only if the pager already has an adapter at bind time.
        if (adapter != null) {
            val observer = object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = refreshSelection()

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshSelection()

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshSelection()
            }
            adapter.registerAdapterDataObserver(observer)
            adapterObserver = observer
            observedAdapter = adapter
        }
    }

    /** Binds the slots around [position] and animates a one-page move of the selection. */
    fun setSelectedPosition(position: Int) {
        // With no thumbs, the slots and selectedPosition are left as they were.
        if (thumbs.isEmpty()) return

        // A pager position past the end selects the last thumb.
        val clamped = position.coerceIn(INITIAL_INDEX, thumbs.lastIndex)
        val previous = selectedPosition
        selectedPosition = clamped

        // A running slide is cancelled before the slot widths are reassigned.
        slideAnimator?.cancel()

        thumbHolders.forEachIndexed { slot, holder ->
            // Slot 3 is the center; the others show the neighbouring items.
            val index = clamped - 3 + slot
            val thumb = thumbs.getOrNull(index)
            if (thumb == null) {
                // INVISIBLE rather than GONE keeps the slot's width, so the center slot stays in
                // the middle at either end of the list.
                holder.container.visibility = View.INVISIBLE
                holder.container.setOnClickListener(null)
                holder.thumb = null
                // The pending image request is cleared so a late load does not land in a hidden
                // slot.
                Glide.with(holder.image).clear(holder.image)
                holder.image.setImageDrawable(null)
                holder.errorIcon.visibility = View.GONE
                applyWidth(holder.container, unselectedWidth)
            } else {
                holder.container.visibility = View.VISIBLE
                // An identical thumb skips the reload, so resubmitting the same data does not
                // flash the image.
                if (holder.thumb != thumb) {
                    holder.thumb = thumb
                    // The previous request is cleared first so a slower earlier load cannot
                    // overwrite the new image.
                    Glide.with(holder.image).clear(holder.image)
                    holder.image.setImageDrawable(null)
                    if (thumb.hasError) {
                        holder.errorIcon.visibility = View.VISIBLE
                    } else {
                        holder.errorIcon.visibility = View.GONE
                        // An empty url leaves the slot blank and issues no request.
                        if (thumb.previewUrl.isNotEmpty()) {
                            val request = ImageRequestBuilder(holder.image)
                            request.setCenterCrop()
                            request.setFilter(thumb.previewUrl)
                        }
                    }
                }
                // The listener is rebound on every pass because the item index shown by each slot
                // shifts with the selection.
                holder.container.setOnClickListener(ThumbnailClickListener(this, index))
                val isSelected = slot == 3
                holder.overlay.visibility = if (isSelected) View.GONE else View.VISIBLE
                applyWidth(holder.container, if (isSelected) selectedWidth else unselectedWidth)
            }
        }

        // A one-page move against a full 7-slot window: animate the old and new selected slots in place.
        if (thumbHolders.size == 7) {
            val delta = clamped - previous
            if (abs(delta) == 1) {
                val selectedSlot = thumbHolders[3]
                // delta +1 picks slot 2 and delta -1 picks slot 4, where the previous selection
                // now sits beside the center.
                val targetSlot = thumbHolders.getOrNull(3 - delta) ?: return
                // Widths are first set to the previous layout (center narrow, old selection wide),
                // and both slots are handed to the animator listeners.
                applyWidth(selectedSlot.container, unselectedWidth)
                applyWidth(targetSlot.container, selectedWidth)
                targetSlot.overlay.visibility = View.GONE

                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 220L
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(IndicatorAnimationListener(this@CreationsThumbnailIndicatorView, selectedSlot, targetSlot))
                    addListener(ThumbnailIndicatorAnimatorListener(this@CreationsThumbnailIndicatorView, selectedSlot, targetSlot))
                    start()
                }
                slideAnimator = animator
            }
        }
    }

    /** Cancels the animator and unregisters the pager observers. */
    fun detachViewPager() {
        // Detaching also stops any running slide animation.
        slideAnimator?.cancel()
        slideAnimator = null

        val pager = viewPager
        if (pager != null) {
            pageCallback?.let(pager::unregisterOnPageChangeCallback)
            adapterObserver?.let { observedAdapter?.unregisterAdapterDataObserver(it) }
        }
        pageCallback = null
        adapterObserver = null
        observedAdapter = null
        viewPager = null
    }

    companion object {
        private const val INITIAL_INDEX = 0

        /** Writes [widthPx] onto the layout params of [container] only when it changed. */
        fun applyWidth(container: FrameLayout, widthPx: Int) {
            // A container not laid out in a LinearLayout is left unchanged.
            val layoutParams = container.layoutParams as? LinearLayout.LayoutParams ?: return
            // Assigning layoutParams requests a layout, so unchanged widths are skipped.
            if (layoutParams.width != widthPx) {
                layoutParams.width = widthPx
                container.layoutParams = layoutParams
            }
        }
    }

    /** Returns a dimension's pixel size. */
    fun getDimenPixels(resId: Int): Int =
        resources.getDimensionPixelSize(resId)

    /** Re-derives the strip from the bound pager's current position after a dataset mutation. */
    fun refreshSelection() {
        // Without a bound pager the last selected position is reused.
        setSelectedPosition(viewPager?.currentItem ?: selectedPosition)
    }
}
