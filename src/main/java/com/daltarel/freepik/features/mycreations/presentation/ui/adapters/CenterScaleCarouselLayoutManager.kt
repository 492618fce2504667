/*
 * Lays out a horizontal list and resizes its children after each layout pass and each horizontal
 * scroll, so a child centered in the list shows at full size and the others shrink toward minScale
 * with distance.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui.adapters

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CenterScaleCarouselLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    val minScale = 0.75f

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // Scaling runs after super so it reads the children's positions after the scroll.
        scaleChildren()
        return scrolled
    }

    /** Shrinks each child linearly with its distance from the center, down to [minScale] at the edges. */
    fun scaleChildren() {
        val containerHalf = width / 2f
        // Before the first measure, width is zero, which would divide by zero below.
        if (containerHalf <= 0) return

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = abs(containerHalf - childCenter)
            val ratio = min(distance / containerHalf, 1f)
            // For example, with width 1000 and child center 250: distance 250, ratio 0.5, scale
            // 0.75 + 0.25 × 0.5 = 0.875.
            val scale = minScale + (1f - minScale) * (1f - ratio)
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
