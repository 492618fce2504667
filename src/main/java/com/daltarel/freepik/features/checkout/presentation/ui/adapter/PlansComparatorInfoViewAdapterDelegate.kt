/*
 * Renders one row of the plans comparison list: a title resolved from a string resource named by
 * the plan, and a value line that may be a formatted resource, with an optional crown before it
 * and a check, cross or custom icon after it. The class passed to DelegateAdapter ties this
 * delegate to PlansComparatorInfoView items. createViewHolder inflates the row and checks its two
 * text views. bindViewHolder hands each model to ViewHolder.bind and ignores payloads, so every
 * bind redraws the whole row.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.presentation.model.PlansComparatorInfoView
import unnamed.Preconditions2
import unnamed.PlansComparatorInfoBinding
import unnamed.ViewLookup
import unnamed.inflate

class PlansComparatorInfoViewAdapterDelegate : DelegateAdapter<PlansComparatorInfoView, PlansComparatorInfoViewAdapterDelegate.ViewHolder>(PlansComparatorInfoView::class.java) {

    override fun bindViewHolder(
        model: PlansComparatorInfoView,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = parent.inflate(
            resId = R.layout.plans_comparator_info,
            root = parent,
            attach = false
        )

        // Looks up the required child views of the inflated layout by id.
        val titleView = ViewLookup.findChildViewById(R.id.planTitleTvTv, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.planTitleTvTv))
        val subtitleView = ViewLookup.findChildViewById(R.id.planValueTv, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.planValueTv))

        // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
        return ViewHolder(PlansComparatorInfoBinding(view as ConstraintLayout, titleView, subtitleView))
    }

    override fun onViewAttachedToWindow(viewHolder: ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // No view type gets extra handling on attach, so only the base call has any effect.
        when (viewHolder.itemViewType) {
            else -> {}
        }
    }

    inner class ViewHolder(
        private val binding: PlansComparatorInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlansComparatorInfoView) {
            with(binding) {
                val context: Context = itemView.context

                with(titleView) {
                    // If the resource lookup named by item.plan yields an empty string, the raw
                    // plan key is shown. For example, plan "basic" with no matching string shows
                    // "basic".
                    text = with(context) {
                        val value: String =
                            with(Preconditions2) { getStringByName(item.plan) }

                        return@with when (value.isNotEmpty()) {
                            true -> value
                            else -> item.plan
                        }
                    }
                }

                with(subtitleView) {
                    val subtitle: String = with(root.context) {
                        // A null value gives an empty subtitle, and an empty value is kept as it
                        // is, so neither reaches the resource lookup.
                        val initialValue: String = item.value ?: return@with ""
                        if (initialValue.isEmpty()) return@with initialValue

                        // A positive id means item.value names a string resource. It is formatted
                        // with amount, or 0 when amount is null, and any formatting exception
                        // falls back to the raw value.
                        val textRes: Int = with(Preconditions2) { stringIdentifier(initialValue) }
                        return@with when (textRes > 0) {
                            true -> try { this.getString(textRes, item.amount ?: 0) } catch (e: Exception) { initialValue }
                            else -> initialValue
                        }
                    }
                    text = subtitle

                    // The crown is chosen from the final shown text, matched case-insensitively,
                    // so a resolved resource string containing "premium" also gets it.
                    val prefixDrawable: Drawable? = when (true) {
                        subtitle.contains("Premium", true) -> context.getDrawable(R.drawable.ic_crown_16)
                        else -> null
                    }

                    // Amount 0 gives a red cross and 1 a green check. Any other amount, including
                    // null, uses the model's drawableId, or no icon if that is null.
                    val suffixDrawable: Drawable? = when (item.amount) {
                        0 -> context.getTintedDrawable(R.drawable.ic_close, R.color.red_filter)
                        1 -> context.getTintedDrawable(R.drawable.ic_check, R.color.green_filter)
                        else -> item.drawableId?.let { context.getDrawable(it) }
                    }

                    // All four slots are set on every bind, so icons from a recycled row are
                    // replaced or cleared.
                    setCompoundDrawablesWithIntrinsicBounds(prefixDrawable, null, suffixDrawable, null)

                    // Drawable padding is set only when the crown is present; otherwise the view's
                    // current padding is left unchanged.
                    if (prefixDrawable != null) {
                        with(context.resources.getDimensionPixelSize(R.dimen.gap_half)) {
                            compoundDrawablePadding = this
                        }
                    }
                }
            }
        }

        /**
         * mutate() gives this drawable its own state, so the tint does not spread to other
         * drawables loaded from the same resource.
         */
        private fun Context.getTintedDrawable(resId: Int, colorResId: Int): Drawable? {
            return getDrawable(resId)?.mutate()?.apply {
                setTint(getColor(colorResId))
            }
        }

    }
}
