/*
 * Shows DividedSectionItem rows. createViewHolder inflates the row layout, checks that its three
 * required views exist and wraps them with the parent's Resources in a holder. bindViewHolder then
 * fills those views and routes title clicks to the callback.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * Adapter for divided section headers in lists
 */
class DividedSectionAdapter(private val dependency: SearcherLoadingCallback) : DelegateAdapter(DividedSectionItem::class.java) {

    /**
     * Both casts assume the delegate only passes DividedSectionItem and this adapter's own holder.
     */
    override fun bindViewHolder(t: Any, h: RecyclerView.ViewHolder, payloads: List<Any>) {
        val dividedSectionItem = t as DividedSectionItem
        val dividedSectionViewHolder = h as DividedSectionViewHolder
        val resources: Resources = dividedSectionViewHolder.resources
        val label = dividedSectionItem.labelRes
        val binding = dividedSectionViewHolder.binding

        // Show divider view
        binding.indicatorView.visibility = View.VISIBLE

        // The subtitle always shows the fixed authors string, whatever the item holds.
        binding.subtitleView.text = resources.getString(R.string.authors)

        // Set text and click listener
        if (label > 0) {
            // A positive labelRes is used as a string resource id. Zero or negative hides the
            // title with INVISIBLE, which keeps its layout space.
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = resources.getString(label)
            // A click passes the bound item itself to the callback.
            binding.titleView.setOnClickListener { dependency.invoke(dividedSectionItem) }
        } else {
            binding.titleView.visibility = View.INVISIBLE
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflateView = ObjectFactory.inflateView(parent, R.layout.section_divided_row, parent, false)
        // Views are checked in order: dividerView, then sectionActionTv, then sectionTitleTv. The
        // first missing one reports its resource name through throwNullPointer.
        val dividerView = InternalUtils.findViewByIdInTree(R.id.dividerView, inflateView)
        if (dividerView != null) {
            val sectionActionTv = InternalUtils.findViewByIdInTree(R.id.sectionActionTv, inflateView) as TextView?
            if (sectionActionTv != null) {
                val sectionTitleTv = InternalUtils.findViewByIdInTree(R.id.sectionTitleTv, inflateView) as TextView?
                if (sectionTitleTv != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    val binding = LayoutBinding2(inflateView as LinearLayout, dividerView, sectionActionTv, sectionTitleTv)
                    val resources = parent.getContext().getResources()
                    return DividedSectionViewHolder(binding, resources)
                }
                val missingId = "Missing required view with ID: " + inflateView.getResources().getResourceName(R.id.sectionTitleTv)
                ErrorUtils.throwNullPointer(missingId)
            }
            val missingId2 = "Missing required view with ID: " + inflateView.getResources().getResourceName(R.id.sectionActionTv)
            ErrorUtils.throwNullPointer(missingId2)
        }
        val missingId3 = "Missing required view with ID: " + inflateView.getResources().getResourceName(R.id.dividerView)
        // Nothing is returned after this call, so throwNullPointer must end creation for every
        // missing view.
        ErrorUtils.throwNullPointer(missingId3)
    }

    /**
     * The holder keeps the parent context's Resources so binding needs no lookup.
     */
    inner class DividedSectionViewHolder(val binding: LayoutBinding2, val resources: Resources) : RecyclerView.ViewHolder(binding.rootLayout)
}
