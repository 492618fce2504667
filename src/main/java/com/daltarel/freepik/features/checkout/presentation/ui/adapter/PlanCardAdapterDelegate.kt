/*
 * Renders each SubPlanView as a selectable plan card and reports taps on unselected cards through
 * onPlanSelectedFun. The delegate inflates the card binding, and the inner ViewHolder rewrites the
 * name, credits, price, period, discount chip, feature chip, stroke and click listener on each
 * bind, so recycled cards carry nothing over. An optional campaignColor tints the discount chip
 * only for discounts flagged as coming from a campaign.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemSubscriptionPlanCardBinding
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.google.android.material.color.MaterialColors

class PlanCardAdapterDelegate(
        private val onPlanSelectedFun: (SubPlanView) -> Unit,
        private val campaignColor: String? = null
) : DelegateAdapter<SubPlanView, PlanCardAdapterDelegate.ViewHolder>(SubPlanView::class.java) {

  override fun bindViewHolder(
          model: SubPlanView,
          viewHolder: ViewHolder,
          payloads: List<DelegateAdapterItem.Payload>
  ) {
    viewHolder.bind(model)
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding =
            ItemSubscriptionPlanCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
    return ViewHolder(binding)
  }

  inner class ViewHolder(private val binding: ItemSubscriptionPlanCardBinding) :
          RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once when the holder is created, before any bind can tint the chip, so each bind
     * can restore the layout's own background.
     */
    private val defaultDiscountChipBackground = binding.discountChip.chipBackgroundColor

    fun bind(item: SubPlanView) {
      val planName = binding.planName
      val planCard = binding.planCard
      val view = binding.root
      val featureChip = binding.featureChip
      // Nombre del plan
      planName.text = item.displayName

      // Créditos del plan
      binding.planCredits.text = item.formattedCredits

      // Precio del plan
      binding.planPrice.text = item.price

      // Periodo de facturación
      binding.planPeriod.text = item.formattedPeriod

      // Descuento
      val discountPercentage = item.formattedDiscount
      val discountChip = binding.discountChip
      if (discountPercentage.isNotEmpty()) {
        discountChip.visibility = View.VISIBLE
        discountChip.text = discountPercentage

        // Aplicar color de campaña solo si el descuento es de campaña
        discountChip.chipBackgroundColor = defaultDiscountChipBackground
        if (!campaignColor.isNullOrEmpty() && item.isDiscountFromCampaign) {
          // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722". Any string it rejects
          // throws IllegalArgumentException, which is swallowed here, so the chip keeps the
          // default that was just restored.
          try {
            discountChip.chipBackgroundColor =
                    android.content.res.ColorStateList.valueOf(
                            android.graphics.Color.parseColor(campaignColor)
                    )
          } catch (e: IllegalArgumentException) {
            // Si el color es inválido, usar color por defecto
          }
        }
      } else {
        discountChip.visibility = View.GONE
      }

      // Chip de feature
      if (item.chipText != null && item.chipText.isNotEmpty()) {
        featureChip.visibility = View.VISIBLE
        featureChip.text = item.chipText

        // Color del borde del chip según selección
        if (item.isSelected) {
          // MaterialColors.getColor returns the fallback 0, a fully transparent color, when the
          // theme has no colorPrimary.
          featureChip.chipStrokeColor =
                  android.content.res.ColorStateList.valueOf(
                          MaterialColors.getColor(view.context, android.R.attr.colorPrimary, 0)
                  )
        } else {
          featureChip.chipStrokeColor =
                  android.content.res.ColorStateList.valueOf(
                          view.context.getColor(R.color.mc_text_foreground_3)
                  )
        }
      } else {
        featureChip.visibility = View.GONE
      }

      // Estado seleccionado
      if (item.isSelected) {
        // Selection is shown only by the card's stroke color: the theme's colorPrimary when
        // selected, and transparent otherwise.
        planCard.strokeColor = MaterialColors.getColor(view.context, android.R.attr.colorPrimary, 0)
      } else {
        planCard.strokeColor = view.context.getColor(android.R.color.transparent)
      }

      // Click listener
      planCard.setOnClickListener {
        if (!item.isSelected) {
          onPlanSelectedFun(item)
        }
      }
    }
  }
}
