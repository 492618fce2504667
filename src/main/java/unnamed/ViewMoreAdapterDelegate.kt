/*
 * Supplies RecyclerView rows for SeeMoreTruncator items. createViewHolder inflates the grid item
 * layout and checks both required children before building the binding and holder. bindViewHolder
 * copies non-empty text into the label and sends row clicks to onItemClick.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.button.MaterialButton

class ViewMoreAdapterDelegate(
    val onItemClick: () -> Unit,
) : DelegateAdapter<SeeMoreTruncator, ViewMoreAdapterDelegate.ViewMoreViewHolder>(SeeMoreTruncator::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewMoreViewHolder? {
        val view: View = LayoutInflation.inflate(parent, R.layout.view_more_grid_item, parent, false)
        // Both child views must exist; otherwise report the first missing id.
        var missingId = R.id.nextButton
        if (ViewFinder.findById<MaterialButton>(R.id.nextButton, view) != null) {
            missingId = R.id.view_more_text
            val viewMoreText = ViewFinder.findById<TextView>(R.id.view_more_text, view)
            if (viewMoreText != null) {
                val binding = ViewMoreGridItemBinding(view as ConstraintLayout, viewMoreText)
                return ViewMoreViewHolder(binding)
            }
        }
        // Reached only when a lookup failed.
        ErrorThrower.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null
    }

    override fun bindViewHolder(
        item: SeeMoreTruncator,
        viewHolder: ViewMoreViewHolder,
        payloads: List<Any>,
    ) {
        viewHolder.binding.apply {
            with(item) {
                // Empty text leaves the label unchanged, so a recycled holder keeps whatever text
                // it last showed.
                if (text.isNotEmpty()) {
                    viewMoreText.text = text
                }
            }
            // The listener is set again on every bind; payloads are ignored.
            root.setOnClickListener {
                onItemClick.invoke()
            }
        }
    }

    inner class ViewMoreViewHolder(val binding: ViewMoreGridItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
