/*
 * Renders one subscription-plan card in a delegate-driven RecyclerView: the delegate inflates the
 * binding and passes each PlanSubscriptionView to its ViewHolder, which fills the title, cover, up
 * to two plan rows and a nested perk list. A click on either period's radio button or its
 * container goes through handleRadioButton, which unchecks the other period's views and reports
 * the period key through onPlanSelectedFun. The pricing button calls onGoPricingFun only when the
 * bound model has a selected plan. Each ViewHolder owns one CompositeAdapter for its perks and
 * reuses it on every bind.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.extension.getDrawable
import com.daltarel.freepik.core.extension.getString
import com.daltarel.freepik.core.extension.loadImage
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.presentation.model.BillingPeriod
import com.daltarel.freepik.features.checkout.presentation.model.PlanSubscriptionView
import com.daltarel.freepik.databinding.PlanSubscriptionViewBinding

/**
 * onPlanSelectedFun receives a BillingPeriod key string, not a plan object, while onGoPricingFun
 * receives the whole bound model.
 */
class PlanSubscriptionViewAdapterDelegate(
    private val onPlanSelectedFun: (cycleBilling: String) -> Unit,
    private val onGoPricingFun: (item: PlanSubscriptionView) -> Unit
) : DelegateAdapter<PlanSubscriptionView, PlanSubscriptionViewAdapterDelegate.ViewHolder>(
    PlanSubscriptionView::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding: PlanSubscriptionViewBinding = PlanSubscriptionViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind is a full rebind that also replaces all click listeners.
     */
    override fun bindViewHolder(model: PlanSubscriptionView, viewHolder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        viewHolder.bind(model)
    }

    override fun onViewAttachedToWindow(viewHolder: ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        viewHolder.itemViewType
    }

    // ViewHolder
    inner class ViewHolder(
        private val binding: PlanSubscriptionViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Delegates are registered by position: perk rows and perk section headers
        @Suppress("UNCHECKED_CAST")
        val recycleViewAdapter: CompositeAdapter = run {
            // The cast is unchecked because each delegate is typed for its own item and holder,
            // but the SparseArray needs one common type.
            val delegates = SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>()
            var count = 0
            // Keys come from count, which is used and then incremented, so the perk delegate sits
            // at key 0 and the section delegate at key 1.
            delegates.put(
                count++,
                PlanPerkViewAdapterDelegate() as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>
            )
            delegates.put(
                count++,
                PlanPerkSectionViewAdapterDelegate() as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>
            )
            // With the two registrations above, count is 2 here, so this check only fails if every
            // put is removed.
            require(count != 0) { "Register at least one adapter" }
            CompositeAdapter(delegates)
        }

        /**
         * Click on radio button or card to plan 1 (monthly)
         */
        private fun onMonthlyCardClick(holder: ViewHolder, binding: PlanSubscriptionViewBinding, v: View?) {
            // The card and radio handlers for the same period do the same thing, and isChecked is
            // always true, so every click is reported.
            holder.handleRadioButton(
                binding = binding,
                isChecked = true,
                billingPeriod = BillingPeriod.MONTHLY
            )

        }

        private fun onMonthlyRadioClick(holder: ViewHolder, binding: PlanSubscriptionViewBinding, v: View?) {
            holder.handleRadioButton(
                binding = binding,
                isChecked = true,
                billingPeriod = BillingPeriod.MONTHLY
            )
        }

        /**
         * Click on radio button or card to plan 2 (yearly)
         */
        private fun onYearlyCardClick(holder: ViewHolder, binding: PlanSubscriptionViewBinding, v: View?) {
            holder.handleRadioButton(
                binding = binding,
                isChecked = true,
                billingPeriod = BillingPeriod.YEARLY
            )
        }

        private fun onYearlyRadioClick(holder: ViewHolder, binding: PlanSubscriptionViewBinding, v: View?) {
            holder.handleRadioButton(
                binding = binding,
                isChecked = true,
                billingPeriod = BillingPeriod.YEARLY
            )
        }

        /**
         * Button click
         */
        private fun onGoPricingButtonClick(
            view: PlanSubscriptionView,
            delegate: PlanSubscriptionViewAdapterDelegate, v: View?
        ) {
            // While selectedPlan is null the click is ignored; view is the model captured when the
            // listener was set.
            if (view.selectedPlan != null) {
                delegate.onGoPricingFun(view)
            }
        }

        // Bind the item
        fun bind(item: PlanSubscriptionView) = with(binding) {
            // Order matters: setRadioButtons first checks radios from selectedPlan, then bindPlans
            // overwrites the checked state of the first two radios with each plan's isSelected, so
            // isSelected wins for plans that are shown.
            bindPlanTitle(binding, item)
            setRadioButtons(binding, item)
            bindPlans(binding, item)
            onGoPricingClick(binding, item)
            bindPerks(binding, item)
        }

        // Binders
        private fun bindPerks(binding: PlanSubscriptionViewBinding, item: PlanSubscriptionView) {
            binding.planPerksRv.let {
                // The layout manager and adapter are set again on each bind, although the adapter
                // instance stays the same for this holder.
                it.layoutManager = LinearLayoutManager(itemView.context)
                it.adapter = recycleViewAdapter
            }

            val items: ArrayList<DelegateAdapterItem> = arrayListOf()
            // Each perk group is flattened into its header followed by its perks, so two groups
            // with 3 and 2 perks give 7 items in the order header, 3 perks, header, 2 perks.
            item.perks.forEach { (group, perk) ->
                items.add(group)
                items.addAll(perk)
            }

            recycleViewAdapter.submitList(items)
        }

        private fun bindPlanTitle(binding: PlanSubscriptionViewBinding, item: PlanSubscriptionView) {
            with(itemView.context) {
                binding.planCoverIv.let { view ->
                    binding.planTitleTv.text = getString(item.name, "")
                    binding.planDescriptionTv.text = getString(item.description, "")
                    // set cover image
                    if (item.cover.startsWith("http")) {
                        view.loadImage(item.cover)
                    } else {
                        view.setImageResource(getDrawable(item.cover))
                    }
                }
            }
        }

        private fun bindPlans(binding: PlanSubscriptionViewBinding, item: PlanSubscriptionView) {
            // Only indices 0 and 1 have views, so a third or later plan is skipped without error.
            item.plans.forEachIndexed { index, plan ->
                val priceText = plan.price
                // only the first two plans are shown
                when (index) {
                    0 -> {
                        val priceTV = binding.plan1PriceTv
                        val periodRadio = binding.plan1PeriodRd
                        // set price value
                        priceTV.text = priceText
                        // get price period
                        binding.plan1PricePeriodTv.text = getPricePeriodString(binding, plan.period)
                        // plan name
                        periodRadio.text = plan.planName
                        // set plan checked
                        periodRadio.isChecked = plan.isSelected
                        // The container's selected state is kept the same as its radio so the card
                        // looks selected along with the radio.
                        binding.radioButtonContainer1.isSelected = plan.isSelected
                    }

                    1 -> {
                        val priceTV = binding.plan2PriceTv
                        val periodRadio = binding.plan2PeriodRd
                        val offerTagTv = binding.plan2OfferTagTv
                        // set price value
                        priceTV.text = priceText
                        // get price period
                        binding.plan2PricePeriodTv.text = getPricePeriodString(binding, plan.period)
                        // plan name
                        periodRadio.text = plan.planName
                        // set plan checked
                        periodRadio.isChecked = plan.isSelected
                        binding.radioButtonContainer2.isSelected = plan.isSelected
                        // handel offer tag
                        offerTagTv.text = binding.root.context.getString(R.string.offer_formated, plan.offerTag)
                        offerTagTv.visibility = if (plan.offerTag.isNotEmpty()) VISIBLE else GONE
                    }
                }
            }
        }

        private fun onGoPricingClick(binding: PlanSubscriptionViewBinding, item: PlanSubscriptionView) {
            // The listener captures the item from this bind, and rebinding replaces it, so a click
            // always uses the latest bound model.
            binding.goToPricingButton.setOnClickListener { v: View? -> onGoPricingButtonClick(item, this@PlanSubscriptionViewAdapterDelegate, v) }
        }

        private fun setRadioButtons(binding: PlanSubscriptionViewBinding, item: PlanSubscriptionView) {
            val radioMonthly = binding.plan1PeriodRd
            val radioButtonContainerMonthly = binding.radioButtonContainer1
            val radioYearly = binding.plan2PeriodRd
            val radioButtonContainerYearly = binding.radioButtonContainer2

            radioMonthly.setOnClickListener { view -> onMonthlyRadioClick(this@ViewHolder, binding, view) }
            radioButtonContainerMonthly.setOnClickListener { view -> onMonthlyCardClick(this@ViewHolder, binding, view) }
            // With no selected plan, both this and the yearly radio end up unchecked.
            radioMonthly.isChecked = item.selectedPlan?.period == BillingPeriod.MONTHLY.key

            radioYearly.setOnClickListener { view -> onYearlyRadioClick(this@ViewHolder, binding, view) }
            radioButtonContainerYearly.setOnClickListener { view -> onYearlyCardClick(this@ViewHolder, binding, view) }
            radioYearly.isChecked = item.selectedPlan?.period == BillingPeriod.YEARLY.key

            // Only the second card is hidden, when the model has fewer than two plans; the first
            // card stays visible.
            binding.radioButtonContainer2.visibility = if (item.plans.size > 1) VISIBLE else GONE
        }

        // Utils
        private fun getPricePeriodString(binding: PlanSubscriptionViewBinding, period: String): String {
            return binding.root.context.let {
                when (period) {
                    // Any period other than the monthly or yearly key gives an empty string, so
                    // the period label is left blank.
                    BillingPeriod.MONTHLY.key -> it.getString(R.string.price_period_monthly)
                    BillingPeriod.YEARLY.key -> it.getString(R.string.price_period_yearly)
                    else -> ""
                }
            }
        }

        private fun handleRadioButton(
            binding: PlanSubscriptionViewBinding,
            isChecked: Boolean,
            billingPeriod: BillingPeriod
        ) {

            // All four click handlers pass true, so this branch always runs for them.
            if (isChecked) {
                // selecting one period clears the other one
                when (billingPeriod) {
                    BillingPeriod.MONTHLY -> {
                        // Only the other period's views are cleared here; the views of the clicked
                        // period are not changed in this method.
                        binding.plan2PeriodRd.isChecked = false
                        binding.radioButtonContainer2.isSelected = false
                    }

                    BillingPeriod.YEARLY -> {
                        binding.plan1PeriodRd.isChecked = false
                        binding.radioButtonContainer1.isSelected = false
                    }

                    else -> {}
                }

                // The key is reported on every click, including a repeated click on the period
                // that is already selected.
                onPlanSelectedFun(billingPeriod.key)
            }
        }
    }

}
