package com.daltarel.freepik.core.platform.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView whose measured height never exceeds [setMaxHeightPx]; with no limit set (0 or
 * less) it measures like a plain RecyclerView.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var maxHeightPx: Int = 0

    fun setMaxHeightPx(px: Int) {
        if (px == maxHeightPx) return
        maxHeightPx = px
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val parentMode = View.MeasureSpec.getMode(heightSpec)
        val parentSize = View.MeasureSpec.getSize(heightSpec)
        val limited = if (maxHeightPx > 0) {
            if (parentMode != View.MeasureSpec.UNSPECIFIED && parentSize <= maxHeightPx) {
                heightSpec
            } else {
                View.MeasureSpec.makeMeasureSpec(maxHeightPx, View.MeasureSpec.AT_MOST)
            }
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, limited)
    }
}
