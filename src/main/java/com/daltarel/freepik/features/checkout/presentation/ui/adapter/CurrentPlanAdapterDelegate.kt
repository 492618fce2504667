/*
 * Renders a CurrentPlanView into one RecyclerView row: the delegate inflates the row binding, and
 * the inner ViewHolder fills it on each bind. Binding ignores payloads and redraws the whole row
 * every time. Each view whose visibility can vary is set explicitly, so a recycled row keeps
 * nothing from its previous item.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.CurrentPlanRowBinding
import com.daltarel.freepik.features.checkout.presentation.model.CurrentPlanView

/**
 * Delegate adapter that displays the user's current plan.
 */
class CurrentPlanAdapterDelegate :
    DelegateAdapter<CurrentPlanView, CurrentPlanAdapterDelegate.ViewHolder>(CurrentPlanView::class.java) {

    override fun bindViewHolder(
        model: CurrentPlanView,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = CurrentPlanRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: CurrentPlanRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(item: CurrentPlanView) {
            val tvPlanName = binding.currentPlanNameTv
            val tvRenewal = binding.currentPlanRenewalTv
            val view = binding.root
            // Set plan name
            tvPlanName.text = item.planName
            
            // Credits are always hidden
            binding.currentPlanCreditsTv.visibility = View.GONE
            
            // Set plan period
            binding.currentPlanPeriodTv.text = item.period
            
            // Show/hide status indicator
            val tvStatus = binding.currentPlanStatusTv
            // Visibility is set on both branches so a recycled row never shows the badge of an
            // earlier active plan; the text is only needed when the badge is shown.
            tvStatus.visibility = if (item.isActive) View.VISIBLE else View.GONE
            if (item.isActive) {
                tvStatus.text = view.context.getString(R.string.active)
            }
            
            // Show renewal date if available, otherwise a generic active label
            if (item.formattedExpirationDate.isNotEmpty()) {
                tvRenewal.text = view.context.getString(
                    R.string.renews_on,
                    item.formattedExpirationDate,
                )
                tvRenewal.visibility = View.VISIBLE
            } else {
                tvRenewal.text = view.context.getString(R.string.subscription_active)
                tvRenewal.visibility = View.VISIBLE
            }
        }
    }
}
