/*
 * Renders a section header in the plans comparison list. createViewHolder inflates the section
 * layout and checks its single title view. bindViewHolder passes each PlansComparatorSectionView
 * to ViewHolder.bind, ignoring payloads. bind shows the title, and adds a formatted cost detail in
 * parentheses only when the cost names a string resource and an amount is present.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.presentation.model.PlansComparatorSectionView
import unnamed.Preconditions2
import unnamed.PlansComparatorSectionBinding
import unnamed.ViewLookup
import unnamed.inflate

class PlansComparatorSectionViewAdapterDelegate : DelegateAdapter<PlansComparatorSectionView, PlansComparatorSectionViewAdapterDelegate.ViewHolder>(PlansComparatorSectionView::class.java) {

    override fun bindViewHolder(
        model: PlansComparatorSectionView,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = parent.inflate(
            resId = R.layout.plans_comparator_section,
            root = parent,
            attach = false
        )

        // Looks up the required child view of the inflated layout by id.
        val titleView = ViewLookup.findChildViewById(R.id.planPerkSectionTv, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.planPerkSectionTv))

        // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
        return ViewHolder(PlansComparatorSectionBinding(view as ConstraintLayout, titleView))
    }

    override fun onViewAttachedToWindow(viewHolder: ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // No view type gets extra handling on attach, so only the base call has any effect.
        when (viewHolder.itemViewType) {
            else -> {}
        }
    }

    inner class ViewHolder(
        private val binding: PlansComparatorSectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlansComparatorSectionView) {
            with(binding) {
                val context: Context = root.context
                // item.cost is treated as a string resource name, and a positive id means it was
                // found.
                val textRes: Int = with(Preconditions2) { context.stringIdentifier(item.cost) }

                val title = item.title
                val amount = item.amount

                // Both conditions must hold for the detail. For example, title "Downloads", amount
                // 10 and a resource "%d per day" give "Downloads (10 per day)"; with a null amount
                // only "Downloads" is shown.
                if (textRes > 0 && amount != null) {
                    val detail: String = context.getString(textRes, amount)
                    titleView.text = "$title ($detail)"
                } else {
                    titleView.text = title
                }
            }
        }
    }
}
