/*
 * Draws one dot per page of a bound ViewPager2 and marks the selected page with a wider dot that
 * uses a different drawable. setViewPager registers an adapter observer and a page-change
 * callback, then builds the dots. Adapter changes trigger rebuildIndicators. Scroll frames run
 * updateIndicatorsForScroll, which morphs the current and next dots, and an idle scroll state
 * snaps every dot to its resting size through setDotsToFinalState. Both callbacks share
 * scrollState, the dot list and the last-drawn page and offset, and stay registered until
 * unbindViewPager runs.
 */
package com.daltarel.freepik.features.create.presentation.ui.customview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import kotlin.math.abs
import kotlin.math.roundToInt

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Widths are read as floats so the scroll interpolation stays fractional; they are rounded
     * only when assigned to layout params.
     */
    private val activeIndicatorWidth by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        context.resources.getDimension(R.dimen.indicator_dot_active_width)
    }

    private val inactiveIndicatorWidth by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        context.resources.getDimension(R.dimen.indicator_dot_inactive_width)
    }

    private val indicatorHeight by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        context.resources.getDimensionPixelSize(R.dimen.indicator_dots_height)
    }

    private val indicatorMargin by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        context.resources.getDimensionPixelSize(R.dimen.indicator_dots_margin)
    }

    private val indicatorContainer: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Holds one ImageView per adapter item, in the same order as the container's children; each
     * view's tag holds the drawable resource id last set on it.
     */
    private val indicatorViews: MutableList<ImageView> = mutableListOf()

    private var viewPager: ViewPager2? = null

    /**
     * Written by the page-change callback; it decides whether scroll frames animate and whether a
     * page selection snaps the dots immediately.
     */
    private var scrollState = ViewPager2.SCROLL_STATE_IDLE

    /**
     * These hold the page and offset last drawn by updateIndicatorsForScroll; -1 means nothing has
     * been drawn, and setDotsToFinalState resets both so the next scroll frame always redraws.
     */
    private var currentPage = -1
    private var currentOffset = -1f

    private var pageChangeListener: ViewPager2.OnPageChangeCallback? = null
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null

    init {
        addView(
            indicatorContainer,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
    }

    /**
     * Gives every dot its resting size and drawable, with only the dot at selectedPosition active;
     * if that position matches no dot, all dots end up inactive.
     */
    private fun setDotsToFinalState(selectedPosition: Int) {
        val itemCount = viewPager?.adapter?.itemCount ?: 0
        // Nothing is done while the adapter is empty or no dots have been built yet.
        if (itemCount <= 0 || indicatorViews.isEmpty()) return

        currentPage = -1
        currentOffset = -1f

        // On API 29 and later, layout is suppressed while many params change; the finally block
        // turns it back on and requests a single layout even if a step throws.
        val useSuppressLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        if (useSuppressLayout) indicatorContainer.suppressLayout(true)

        try {
            indicatorViews.forEachIndexed { index, imageView ->
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                val params = imageView.layoutParams as LinearLayout.LayoutParams
                params.height = indicatorHeight
                params.setMargins(indicatorMargin, 0, indicatorMargin, 0)

                val shouldBeActive = (index == selectedPosition)
                if (shouldBeActive) {
                    params.width = activeIndicatorWidth.roundToInt()
                    imageView.setImageDrawable(
                        context.getDrawable(R.drawable.indicator_active_dot_white)
                    )
                    // The tag lets updateIndicatorsForScroll skip reloading a drawable the view
                    // already shows.
                    imageView.tag = R.drawable.indicator_active_dot_white
                } else {
                    params.width = inactiveIndicatorWidth.roundToInt()
                    imageView.setImageDrawable(
                        context.getDrawable(R.drawable.indicator_inactive_dot_white)
                    )
                    imageView.tag = R.drawable.indicator_inactive_dot_white
                }
                imageView.layoutParams = params
            }
        } finally {
            if (useSuppressLayout) indicatorContainer.suppressLayout(false)
            indicatorContainer.requestLayout()
        }
    }

    private fun setupAdapterObserver(adapter: RecyclerView.Adapter<*>) {
        val observer = object : RecyclerView.AdapterDataObserver() {
            // Every kind of adapter change rebuilds the dots; rebuildIndicators reuses the
            // existing views when the item count is unchanged.
            override fun onChanged() = rebuildIndicators()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = rebuildIndicators()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                rebuildIndicators()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                rebuildIndicators()
        }
        adapter.registerAdapterDataObserver(observer)
        adapterObserver = observer
    }

    private fun setupPageChangeCallback(pager: ViewPager2) {
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                // When scrolling settles, the dots snap to the pager's current item, which covers
                // end states that the scroll path skips.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    setDotsToFinalState(pager.currentItem)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Frames are animated only while a drag or settle is in progress.
                if (scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                    updateIndicatorsForScroll(positionOffset, position)
                }
            }

            override fun onPageSelected(position: Int) {
                // A selection that arrives while no scroll is under way has no scroll frames, so
                // the dots are set directly here.
                if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    setDotsToFinalState(position)
                }
            }
        }
        pager.registerOnPageChangeCallback(callback)
        pageChangeListener = callback
    }

    fun unbindViewPager() {
        viewPager?.let { pager ->
            pageChangeListener?.let { pager.unregisterOnPageChangeCallback(it) }
            adapterObserver?.let { pager.adapter?.unregisterAdapterDataObserver(it) }
        }
        pageChangeListener = null
        adapterObserver = null
        viewPager = null
        indicatorViews.clear()
        indicatorContainer.removeAllViews()
    }

    /**
     * Moves width and drawable from the dot at totalScrolledPosition to the next one. For example,
     * with an active width of 24, an inactive width of 8 and an offset of 0.25, the current dot is
     * (8-24)*0.25+24 = 20 wide and the next is (24-8)*0.25+8 = 12; the two always sum to 32.
     */
    fun updateIndicatorsForScroll(positionOffset: Float, totalScrolledPosition: Int) {
        val itemCount = viewPager?.adapter?.itemCount ?: 0
        if (itemCount <= 0) return

        // A frame is skipped when the page is the same and the offset moved by less than 0.01,
        // which avoids redundant layouts.
        if (
            totalScrolledPosition == currentPage &&
            abs(positionOffset - currentOffset) < 0.01f
        ) return

        // Offsets within 0.01 of either page edge are ignored; the idle snap draws those resting
        // states.
        if (positionOffset < 0.01f || positionOffset > 0.99f) return

        currentPage = totalScrolledPosition
        currentOffset = positionOffset

        val useSuppressLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        if (useSuppressLayout) indicatorContainer.suppressLayout(true)

        try {
            indicatorViews.forEachIndexed { index, imageView ->
                val isCurrent = index == totalScrolledPosition
                val isNext = index == totalScrolledPosition + 1
                // Only the two dots involved in the transition are touched; the others keep their
                // resting state.
                if (!isCurrent && !isNext) return@forEachIndexed

                imageView.scaleType = ImageView.ScaleType.FIT_XY
                val params = imageView.layoutParams as LinearLayout.LayoutParams
                params.height = indicatorHeight
                params.setMargins(indicatorMargin, 0, indicatorMargin, 0)

                val targetWidth: Float
                val targetDrawableRes: Int

                // The current dot shrinks and the next one grows as the page scrolls
                when {
                    isCurrent -> {
                        // The active drawable switches from the current dot to the next one at the
                        // halfway point, offset 0.5.
                        targetDrawableRes =
                            if (positionOffset < 0.5f) R.drawable.indicator_active_dot_white
                            else R.drawable.indicator_inactive_dot_white
                        targetWidth =
                            (inactiveIndicatorWidth - activeIndicatorWidth) * positionOffset +
                                activeIndicatorWidth
                    }
                    isNext -> {
                        targetDrawableRes =
                            if (positionOffset > 0.5f) R.drawable.indicator_active_dot_white
                            else R.drawable.indicator_inactive_dot_white
                        targetWidth =
                            (activeIndicatorWidth - inactiveIndicatorWidth) * positionOffset +
                                inactiveIndicatorWidth
                    }
                    else -> return@forEachIndexed
                }

                params.width = targetWidth.roundToInt()
                imageView.layoutParams = params

                // The drawable is reloaded only when the target differs from the tagged one, so
                // most frames change just the width.
                val currentTag = imageView.tag as? Int
                if (currentTag != targetDrawableRes) {
                    imageView.setImageDrawable(
                        context.getDrawable(targetDrawableRes)
                    )
                    imageView.tag = targetDrawableRes
                }
            }
        } finally {
            if (useSuppressLayout) indicatorContainer.suppressLayout(false)
            indicatorContainer.requestLayout()
        }
    }

    /**
     * Hides the view and drops the dots when the adapter is empty, reuses the dots when their
     * count already matches, and otherwise recreates one ImageView per item.
     */
    fun rebuildIndicators() {
        val pager = viewPager ?: return
        val adapter = pager.adapter ?: return
        val itemCount = adapter.itemCount
        // If the pager is gone at this point, the position falls back to 0.
        val currentPosition = viewPager?.currentItem ?: 0

        if (itemCount <= 0) {
            visibility = GONE
            indicatorContainer.removeAllViews()
            indicatorViews.clear()
            return
        }

        visibility = VISIBLE

        if (indicatorViews.size == itemCount) {
            setDotsToFinalState(currentPosition)
            return
        }

        indicatorContainer.removeAllViews()
        indicatorViews.clear()

        repeat(itemCount) { i ->
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
            }
            indicatorViews.add(imageView)
            // LinearLayout.addView gives each child LinearLayout params, which setDotsToFinalState
            // relies on when it casts them.
            indicatorContainer.addView(imageView)
        }

        setDotsToFinalState(currentPosition)
    }

    /**
     * Binding the same pager again does nothing; a different pager first detaches the old one's
     * callbacks and dots.
     */
    fun setViewPager(pager: ViewPager2) {
        if (viewPager == pager) return
        unbindViewPager()

        viewPager = pager
        // The pager must already have an adapter, because the observer is registered on it and the
        // dots are counted from it.
        val adapter = pager.adapter ?: throw IllegalStateException(
            "ViewPager2 adapter cannot be null."
        )

        setupAdapterObserver(adapter)
        setupPageChangeCallback(pager)
        rebuildIndicators()
    }
}
