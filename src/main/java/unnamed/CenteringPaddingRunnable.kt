/*
 * Gives a carousel RecyclerView side padding once, so that its first child can sit in the middle,
 * then scrolls the layout manager to the owner's selected index and reapplies the scale effect.
 * The holder's paddingApplied flag is shared across runs, so the padding step happens only once
 * per holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.features.tti.presentation.ui.adapter.CenterScaleLayoutManager

class CenteringPaddingRunnable(val view: View, val state: CarouselSectionAdapter.ViewHolder, val recyclerView: RecyclerView, val owner: CinematographerSectionItem) : Runnable {
    override fun run() {
        val layoutManager: CenterScaleLayoutManager = state.layoutManager
        // The flag is set even when no child is laid out yet, so an empty list never gets padding
        // on a later run.
        if (!state.paddingApplied) {
            val itemView: View? = recyclerView.getChildAt(0)
            if (itemView != null) {
                val params: ViewGroup.MarginLayoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                val itemWidth: Int = itemView.width + params.leftMargin + params.rightMargin
                // Example: recycler width 1080, item width 600 plus two 20 margins gives 640, so
                // 220 of padding goes on each side.
                val totalMargin: Int = (recyclerView.width - itemWidth) / 2
                recyclerView.setPadding(totalMargin, 0, totalMargin, 0)
                // Without this, neighbouring items would be clipped inside the padding instead of
                // showing beside the centered one.
                recyclerView.clipToPadding = false
            }
            state.paddingApplied = true
        }

        // Ahora sí, centramos el ítem inicial
        layoutManager.scrollToPositionWithOffset(owner.selectedIndex, 0)
        layoutManager.applyScaleEffect()
    }
}
