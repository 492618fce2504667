/*
 * Decides item identity by runtime class plus id() and content equality by content(). The change
 * payload comes from the old item's payload(newItem) and reaches onBindViewHolder as its payloads.
 */
package com.daltarel.freepik.core.platform.delegateadapter

import androidx.recyclerview.widget.DiffUtil

class DelegateAdapterItemDiffCallback : DiffUtil.ItemCallback<DelegateAdapterItem>() {

    override fun areItemsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Boolean {
        // Items of different classes that share an id count as different items.
        return oldItem::class.java == newItem::class.java && oldItem.id() == newItem.id()
    }

    override fun areContentsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Boolean {
        return oldItem.content() == newItem.content()
    }

    override fun getChangePayload(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Any? {
        return oldItem.payload(newItem)
    }

}
