/*
 * Defines one view type for CompositeDelegateAdapter. modelClass and isFoViewType decide which
 * items a delegate takes, createViewHolder and bindViewHolder must be supplied, and the lifecycle
 * hooks do nothing unless overridden.
 */
package com.daltarel.freepik.core.platform.delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Contract for the adapters that need to be used in [CompositeDelegateAdapter].
 */
abstract class DelegateAdapter<M, VH : RecyclerView.ViewHolder>(
    val modelClass: Class<out M>,
) {

    open fun onViewRecycled(holder: VH) {
    }

    /**
     * Sets the content description only when the model is a DelegateAdapterItem. A null or other
     * model leaves it unchanged.
     */
    open fun bindAccessibility(model: M?, holder: VH, modelItemViewType: Int) {
        if (model is DelegateAdapterItem) {
            holder.itemView.contentDescription = buildAccessibilityDescription(model, modelItemViewType)
        }
    }

    /**
     * For view type 0, label "Photo" and id 7, this returns "Item 1: Photo, id: 7".
     */
    open fun buildAccessibilityDescription(model: DelegateAdapterItem, modelItemViewType: Int): String {
        val label = model.accessibilityLabel()
        val id = model.id()
        return "Item ${modelItemViewType + 1}: $label, id: $id"
    }

    open fun onViewAttachedToWindow(holder: VH) {
    }

    open fun onViewDetachedFromWindow(holder: VH) {
    }

    abstract fun bindViewHolder(model: M, holder: VH, payloads: List<DelegateAdapterItem.Payload>)

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * The default accepts every item, so a class match alone selects this delegate.
     */
    open fun isFoViewType(item: M): Boolean {
        return true
    }

}
