/*
 * Renders one plan card in a RecyclerView: up to two billing options, each in its own slot, plus a
 * button that leads to pricing. createViewHolder inflates plan_change_view and gathers its fifteen
 * child views into a PlanChangeViewBinding. The inner ViewHolder fills those views from a
 * PlanChangeView on every bind. Taps on a radio button or its container go through
 * handleRadioButton, which clears the other slot and passes a plan id to onPlanSelectedFun, while
 * the pricing button passes the whole model to onGoPricingFun. Slot 1 is wired to the monthly
 * period and slot 2 to the yearly one, but the text in each slot follows the plan's position in
 * model.plans.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.presentation.model.BillingPeriod
import com.daltarel.freepik.features.checkout.presentation.model.PlanChangeView
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import unnamed.PlanChangeViewBinding
import unnamed.ViewFinder
import unnamed.ViewInflater

/**
 * onPlanSelectedFun receives the id of a newly chosen plan, or an empty string when the chosen
 * plan was already selected. onGoPricingFun receives the whole model, and only while that model
 * has a selectedPlan.
 */
class PlanChangeViewAdapterDelegate(
    private val onPlanSelectedFun: (String) -> Unit,
    private val onGoPricingFun: (PlanChangeView) -> Unit
) : DelegateAdapter<PlanChangeView, PlanChangeViewAdapterDelegate.ViewHolder>(PlanChangeView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without attaching it to parent, because the RecyclerView adds item
        // views itself.
        val view = ViewInflater.inflate(parent, R.layout.plan_change_view, parent, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingViewId = R.id.goToPricingButton
        // Each lookup runs only after the previous one succeeded, so the chain stops at the first
        // absent id, and that id is the one reported.
        val goToPricingButton = ViewFinder.findChildViewById(R.id.goToPricingButton, view) as MaterialButton?
        if (goToPricingButton != null) {
            missingViewId = R.id.plan1CreditsTv
            val plan1CreditsTv = ViewFinder.findChildViewById(R.id.plan1CreditsTv, view) as TextView?
            if (plan1CreditsTv != null) {
                missingViewId = R.id.plan1OfferTagTv
                val plan1OfferTagTv = ViewFinder.findChildViewById(R.id.plan1OfferTagTv, view) as TextView?
                if (plan1OfferTagTv != null) {
                    missingViewId = R.id.plan1PeriodRd
                    val plan1PeriodRd = ViewFinder.findChildViewById(R.id.plan1PeriodRd, view) as RadioButton?
                    if (plan1PeriodRd != null) {
                        missingViewId = R.id.plan1PricePeriodTv
                        val plan1PricePeriodTv = ViewFinder.findChildViewById(R.id.plan1PricePeriodTv, view) as TextView?
                        if (plan1PricePeriodTv != null) {
                            missingViewId = R.id.plan1PriceTv
                            val plan1PriceTv = ViewFinder.findChildViewById(R.id.plan1PriceTv, view) as TextView?
                            if (plan1PriceTv != null) {
                                missingViewId = R.id.plan2CreditsTv
                                val plan2CreditsTv = ViewFinder.findChildViewById(R.id.plan2CreditsTv, view) as TextView?
                                if (plan2CreditsTv != null) {
                                    missingViewId = R.id.plan2OfferTagTv
                                    val plan2OfferTagTv = ViewFinder.findChildViewById(R.id.plan2OfferTagTv, view) as TextView?
                                    if (plan2OfferTagTv != null) {
                                        missingViewId = R.id.plan2PeriodRd
                                        val plan2PeriodRd = ViewFinder.findChildViewById(R.id.plan2PeriodRd, view) as RadioButton?
                                        if (plan2PeriodRd != null) {
                                            missingViewId = R.id.plan2PricePeriodTv
                                            val plan2PricePeriodTv = ViewFinder.findChildViewById(R.id.plan2PricePeriodTv, view) as TextView?
                                            if (plan2PricePeriodTv != null) {
                                                missingViewId = R.id.plan2PriceTv
                                                val plan2PriceTv = ViewFinder.findChildViewById(R.id.plan2PriceTv, view) as TextView?
                                                if (plan2PriceTv != null) {
                                                    missingViewId = R.id.planDescriptionTv
                                                    val planDescriptionTv = ViewFinder.findChildViewById(R.id.planDescriptionTv, view) as TextView?
                                                    if (planDescriptionTv != null) {
                                                        missingViewId = R.id.planTitleTv
                                                        val planTitleTv = ViewFinder.findChildViewById(R.id.planTitleTv, view) as TextView?
                                                        if (planTitleTv != null) {
                                                            missingViewId = R.id.radioButtonContainer1
                                                            val radioButtonContainer1 = ViewFinder.findChildViewById(R.id.radioButtonContainer1, view) as LinearLayout?
                                                            if (radioButtonContainer1 != null) {
                                                                missingViewId = R.id.radioButtonContainer2
                                                                val radioButtonContainer2 = ViewFinder.findChildViewById(R.id.radioButtonContainer2, view) as LinearLayout?
                                                                if (radioButtonContainer2 != null) {
                                                                    // This point is reached only when all 15 children
                                                                    // were found. The root cast throws
                                                                    // ClassCastException if the layout root is not a
                                                                    // MaterialCardView.
                                                                    val binding = PlanChangeViewBinding(
                                                                        view as MaterialCardView,
                                                                        goToPricingButton,
                                                                        plan1CreditsTv,
                                                                        plan1OfferTagTv,
                                                                        plan1PeriodRd,
                                                                        plan1PricePeriodTv,
                                                                        plan1PriceTv,
                                                                        plan2CreditsTv,
                                                                        plan2OfferTagTv,
                                                                        plan2PeriodRd,
                                                                        plan2PricePeriodTv,
                                                                        plan2PriceTv,
                                                                        planDescriptionTv,
                                                                        planTitleTv,
                                                                        radioButtonContainer1,
                                                                        radioButtonContainer2
                                                                    )
                                                                    return ViewHolder(binding)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached when any lookup returned null. missingViewId then holds that
        // view's id, and getResourceName turns it into the full resource name used in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    /**
     * Payloads are ignored, so every update rebinds the whole card, including its click listeners.
     */
    override fun bindViewHolder(
        model: PlanChangeView,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        viewHolder.bind(model)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemViewType
    }

    /**
     * The holder is inner so that its click listeners can call the delegate's two callbacks. One
     * holder is reused for many models, so each bind must reset every view it touches.
     */
    inner class ViewHolder(private val binding: PlanChangeViewBinding) : RecyclerView.ViewHolder(binding.root) {

        val recycleViewAdapter = CompositeAdapter.Builder()
            .add(PlanPerkViewAdapterDelegate())
            .add(PlanPerkSectionViewAdapterDelegate())
            .build()

        /**
         * setRadioButtons runs before bindPlans, so the checked state it derives from selectedPlan
         * is then overwritten by each sub-plan's own isSelected. The listeners are replaced on
         * every bind and capture this model.
         */
        fun bind(model: PlanChangeView) {
            binding.bindPlanTitle(model)
            binding.setRadioButtons(model)
            binding.bindPlans(model)
            binding.onGoPricingClick(model)
            binding.setButtonState(model)
        }

        private fun PlanChangeViewBinding.bindPlanTitle(model: PlanChangeView) {
            planTitleTv.text = model.name
            planDescriptionTv.text = model.description
        }

        private fun PlanChangeViewBinding.bindPlans(model: PlanChangeView) {
            // Only positions 0 and 1 are displayed, and any further plans are ignored. When there
            // is a single plan, setRadioButtons hides slot 2's container.
            model.plans.forEachIndexed { index, subPlan ->
                val price = subPlan.price
                val period = subPlan.period
                val root = this.root
                val plan1PeriodRd = this.plan1PeriodRd
                val plan2PeriodRd = this.plan2PeriodRd
                // An unknown period gets the monthly label here but an empty price-period suffix
                // from getPricePeriodString.
                val periodAsStringLocalised = getPeriodAsStringLocalised(period, root.resources)
                when (index) {
                    0 -> {
                        plan1PriceTv.text = price
                        plan1PricePeriodTv.text = getPricePeriodString(subPlan.period)
                        plan1PeriodRd.text = periodAsStringLocalised
                        // The radio and its container are set from the same flag, so the two stay
                        // in step.
                        plan1PeriodRd.isChecked = subPlan.isSelected
                        radioButtonContainer1.isSelected = subPlan.isSelected
                        plan1CreditsTv.text = subPlan.formattedCredits
                        handlePlanDiscountDisplay(subPlan, 1)
                    }
                    1 -> {
                        plan2PriceTv.text = price
                        plan2PricePeriodTv.text = getPricePeriodString(subPlan.period)
                        plan2PeriodRd.text = periodAsStringLocalised
                        plan2PeriodRd.isChecked = subPlan.isSelected
                        radioButtonContainer2.isSelected = subPlan.isSelected
                        plan2CreditsTv.text = subPlan.formattedCredits
                        handlePlanDiscountDisplay(subPlan, 2)
                    }
                }
            }
        }


        /**
         * Any period that is not the yearly key, including an unrecognised one, maps to the
         * monthly label.
         */
        private fun getPeriodAsStringLocalised(period: String, resources: Resources): String {
            return when (period) {
                BillingPeriod.MONTHLY.key -> resources.getString(R.string.period_monthly)
                BillingPeriod.YEARLY.key -> resources.getString(R.string.period_yearly)
                else -> resources.getString(R.string.period_monthly)
            }
        }

        /**
         * Unlike getPeriodAsStringLocalised, an unrecognised period gives an empty string here
         * instead of falling back to monthly.
         */
        private fun PlanChangeViewBinding.getPricePeriodString(period: String): String {
            val context = root.context
            return when (period) {
                BillingPeriod.MONTHLY.key -> context.getString(R.string.price_period_monthly)
                BillingPeriod.YEARLY.key -> context.getString(R.string.price_period_yearly)
                else -> ""
            }
        }

        /**
         * Only a sub-plan whose period is exactly "P1Y" looks for a tag, and it takes the first
         * tag of the first subscription option. Any other period, or a missing option or tag,
         * gives an empty tag and hides the view. Every path sets both the text and the visibility,
         * so a recycled view never keeps an old badge.
         */
        private fun PlanChangeViewBinding.handlePlanDiscountDisplay(subPlan: SubPlanView, planNumber: Int) {
            val subscriptionOption = if (subPlan.period == "P1Y") {
                subPlan.packageRev.product.subscriptionOptions?.firstOrNull()
            } else null

            val offerTag = subscriptionOption?.tags?.firstOrNull() ?: ""

            // A planNumber other than 1 or 2 returns without touching any view.
            val offerTagTextView = when (planNumber) {
                1 -> plan1OfferTagTv
                2 -> plan2OfferTagTv
                else -> return
            }

            if (offerTag.isNotEmpty()) {
                // The discount value follows the "discount-" prefix of the offer tag
                val tagParts = offerTag.split("discount-")
                // For example, "discount-20" splits into ["", "20"] and gives "20%". A tag without
                // the prefix, such as "promo", stays whole and gives "promo%". "discount-" leaves
                // an empty value, so the view is hidden.
                val discountValue = if (tagParts.size > 1) tagParts[1] else tagParts[0]
                if (discountValue.isNotEmpty()) {
                    val formattedDiscount = "$discountValue%"
                    // The discount_format string receives the value with a percent sign already
                    // appended.
                    offerTagTextView.text = root.context.getString(R.string.discount_format, formattedDiscount)
                    offerTagTextView.isVisible = true
                } else {
                    offerTagTextView.text = ""
                    offerTagTextView.isVisible = false
                }
            } else {
                offerTagTextView.text = ""
                offerTagTextView.isVisible = false
            }
        }

        /**
         * Nothing happens when isMobile is false.
         */
        private fun handleRadioButton(
            binding: PlanChangeViewBinding,
            model: PlanChangeView, isMobile: Boolean,
            period: BillingPeriod
        ) {
            if (isMobile) {
                // This picks the first plan with the tapped period. If none matches, for example
                // on a card with no yearly plan, the tap is ignored.
                val selectedPlan = model.plans.firstOrNull { it.period == period.key }
                selectedPlan?.apply {
                    // Choosing the already selected plan reports an empty id
                    if (isSelected) {
                        onPlanSelectedFun("")
                    } else {
                        // Only the opposite slot is cleared here; this method does not change the
                        // tapped slot.
                        if (period == BillingPeriod.MONTHLY) {
                            binding.plan2PeriodRd.isChecked = false
                            binding.radioButtonContainer2.isSelected = false
                        } else if (period == BillingPeriod.YEARLY) {
                            binding.plan1PeriodRd.isChecked = false
                            binding.radioButtonContainer1.isSelected = false
                        }
                        onPlanSelectedFun(id)
                    }
                }
            }
        }

        /**
         * The listener checks selectedPlan on the captured model again at click time, in addition
         * to setButtonState disabling the button.
         */
        private fun PlanChangeViewBinding.onGoPricingClick(model: PlanChangeView) {
            goToPricingButton.setOnClickListener {
                if (model.selectedPlan != null) {
                    onGoPricingFun(model)
                }
            }
        }

        /**
         * The button is enabled exactly when the model has a selectedPlan, so its state changes
         * only on rebind.
         */
        private fun PlanChangeViewBinding.setButtonState(model: PlanChangeView) {
            goToPricingButton.isEnabled = (model.selectedPlan != null)
        }

        /**
         * A radio button and its container share one handler per slot, so a tap anywhere in a slot
         * has the same effect.
         */
        private fun PlanChangeViewBinding.setRadioButtons(model: PlanChangeView) {
            val planMonthlyPeriod = plan1PeriodRd
            val plan1PaymentContainer = radioButtonContainer1
            val planYearlyPeriod = plan2PeriodRd
            val plan2PaymentContainer = radioButtonContainer2

            planMonthlyPeriod.setOnClickListener {
                handleRadioButton(this, model, true, BillingPeriod.MONTHLY)
            }

            plan1PaymentContainer.setOnClickListener {
                handleRadioButton(this, model, true, BillingPeriod.MONTHLY)
            }
            // The radio is checked only when selectedPlan exists and has the monthly key, so a
            // null selectedPlan leaves both radios unchecked at this step.
            planMonthlyPeriod.isChecked = model.selectedPlan?.period == BillingPeriod.MONTHLY.key

            planYearlyPeriod.setOnClickListener {
                handleRadioButton(this, model, true, BillingPeriod.YEARLY)
            }
            plan2PaymentContainer.setOnClickListener {
                handleRadioButton(this, model, true, BillingPeriod.YEARLY)
            }

            planYearlyPeriod.isChecked = model.selectedPlan?.period == BillingPeriod.YEARLY.key

            // Slot 2's container is shown only when there are at least two plans. This method
            // never changes the visibility of slot 1's container.
            plan2PaymentContainer.isVisible = model.plans.size > 1
        }

    }
}
