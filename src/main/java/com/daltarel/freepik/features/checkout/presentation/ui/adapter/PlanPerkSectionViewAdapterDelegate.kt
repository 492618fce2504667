/*
 * Supplies the delegate for section-header rows in the perk list, each holding a single TextView.
 * createViewHolder inflates plan_perk_section_view and wraps its root and label in a
 * ConstraintViewBinding. bindViewHolder hands each PlanPerkSectionView to the holder, which sets
 * the label text.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.presentation.model.PlanPerkSectionView
import unnamed.Preconditions2
import unnamed.ConstraintViewBinding
import unnamed.ViewFinder
import unnamed.ViewInflater

/**
 * Renders a section header row in the perk list. The title is looked up as a string resource name
 * before it is shown.
 */
class PlanPerkSectionViewAdapterDelegate : DelegateAdapter<PlanPerkSectionView, PlanPerkSectionViewAdapterDelegate.ViewHolder>(PlanPerkSectionView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.plan_perk_section_view, parent, false)
        val label = ViewFinder.findChildViewById(R.id.planPerkSectionTv, view) as TextView?
        if (label != null) {
            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout. If the label is absent, the throw below names it by resource name.
            val binding = ConstraintViewBinding(view as ConstraintLayout, label)
            return ViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.planPerkSectionTv))
    }

    override fun bindViewHolder(model: PlanPerkSectionView, viewHolder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        viewHolder.bind(model)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemViewType
    }

    inner class ViewHolder(private val binding: ConstraintViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: PlanPerkSectionView) {
            with(binding) {
                // The name is resolved with the row's own context, so the text follows that
                // context's resources. Payloads are never read, so every bind replaces the text.
                label.text = with(Preconditions2) { root.context.getStringByName(model.title) }
            }
        }
    }
}
