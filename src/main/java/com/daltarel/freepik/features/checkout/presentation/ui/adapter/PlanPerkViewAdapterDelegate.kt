/*
 * Supplies the delegate for single perk rows, each showing the perk text with a leading icon that
 * marks whether the perk is included. createViewHolder inflates plan_perk_view and wraps its root
 * and planPerkTv in a PlanPerkViewBinding, throwing with the resource name if the label is
 * missing. On bind, the holder sets the text and picks a check or cross drawable, which
 * getTintedDrawable tints.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.presentation.model.PlanPerkView
import unnamed.PlanPerkViewBinding
import unnamed.ViewFinder
import unnamed.ViewInflater

class PlanPerkViewAdapterDelegate : DelegateAdapter<PlanPerkView, PlanPerkViewAdapterDelegate.ViewHolder>(PlanPerkView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.plan_perk_view, parent, false)
        val planPerkTv = ViewFinder.findChildViewById(R.id.planPerkTv, view) as TextView?
        if (planPerkTv != null) {
            val binding = PlanPerkViewBinding(view as ConstraintLayout, planPerkTv)
            return ViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.planPerkTv))
    }

    override fun bindViewHolder(model: PlanPerkView, viewHolder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        viewHolder.bind(model)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemViewType
    }

    inner class ViewHolder(private val binding: PlanPerkViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: PlanPerkView) {
            val context = itemView.context
            with(binding) {
                planPerkTv.text = model.perk
                // A true isIncluded gives a green-tinted check, false gives a red-tinted cross,
                // and null, through the else branch, gives no icon.
                val icon = when (model.isIncluded) {
                    true -> getTintedDrawable(context, R.drawable.ic_check, R.color.green_filter)
                    false -> getTintedDrawable(context, R.drawable.ic_cross_16, R.color.red_filter)
                    else -> null
                }
                // This is called even when the icon is null, so a recycled row drops the icon of
                // its previous perk. The other three sides are cleared as well.
                planPerkTv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
        }

        /**
         * mutate() gives this drawable its own state, so tinting it does not change other
         * drawables loaded from the same resource. The result is null only when getDrawable
         * returns null.
         */
        private fun getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? {
            return context.getDrawable(drawableRes)?.mutate()?.apply {
                setTint(context.getColor(colorRes))
            }
        }

    }
}
