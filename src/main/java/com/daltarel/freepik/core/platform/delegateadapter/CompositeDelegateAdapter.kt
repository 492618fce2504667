/*
 * Routes each item of a ListAdapter to one registered DelegateAdapter, keyed in a SparseArray by
 * view type. addDataToList submits a copy of the items, and ListAdapter diffs it with
 * DelegateAdapterItemDiffCallback. getItemViewType picks the key of the first delegate whose
 * modelClass is the item's exact runtime class and whose isFoViewType accepts the item. Creation,
 * binding and the attach, detach and recycle callbacks then look up the delegate by that key.
 * Binding the last position also calls loadMoreListener once per distinct last position.
 */
package com.daltarel.freepik.core.platform.delegateadapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.Refreshable

/**
 * Top level adapter that uses all items you need to display.
 * [DelegateAdapterItem] implementation for different views and [DelegateAdapter] are the entities of the same logic.
 * Each [DelegateAdapter] implementation use to display each [DelegateAdapterItem].
 */
class CompositeDelegateAdapter(private val adapters: SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>) :
    ListAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>(
        DelegateAdapterItemDiffCallback(),
    ) {

    /**
     * Its refresh is called from onBindViewHolder when the last item in the list is bound.
     */
    var loadMoreListener: Refreshable? = null
    /**
     * Last position that fired refresh, so rebinding the same tail does not fire it again. For
     * example, with 20 items, binding position 19 fires once and later rebinds of 19 do not. Once
     * the list grows to 40 items, binding 39 fires again. It is never reset.
     */
    private var lastBindPosition: Int = DEFAULT_POSITION

    /**
     * A new list object is submitted because ListAdapter skips diffing when it receives the list
     * instance it already holds.
     */
    fun addDataToList(items: List<DelegateAdapterItem>) {
        val list: MutableList<DelegateAdapterItem> = ArrayList()
        list.addAll(items)
        this.submitList(list)
    }

    /**
     * Out-of-range positions return null instead of throwing. With 5 items, both -1 and 5 give
     * null.
     */
    fun getItemAtPosition(position: Int): DelegateAdapterItem? {
        if (position < 0 || itemCount <= position) {
            return null
        }
        return getItem(position)
    }

    /**
     * The match needs the exact class, so a subclass of a delegate's modelClass does not match.
     * When several delegates accept an item, the lowest index in the SparseArray wins. If none
     * matches, the exception is thrown.
     */
    override fun getItemViewType(position: Int): Int {
        var clazzName: String? = ""
        for (i in 0 until adapters.size()) {
            clazzName = getItem(position).javaClass.simpleName
            if (adapters.valueAt(i).modelClass == getItem(position).javaClass && adapters.valueAt(i).isFoViewType(getItem(position))) {
                return adapters.keyAt(i)
            }
        }
        throw NullPointerException("Can not get viewType for position $position, class: $clazzName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Fires only when a listener is set, the list is non-empty, this is the last position, and
        // that position has not fired before.
        if (loadMoreListener != null && itemCount > 0 && itemCount - 1 == position && lastBindPosition != position) {
            lastBindPosition = position
            loadMoreListener?.refresh()
        }

        // The view type is recomputed from the item rather than read from holder.itemViewType.
        val adapter = adapters[getItemViewType(position)]

        if (adapter != null) {
            // Every payload must be a DelegateAdapterItem.Payload, as produced by the diff
            // callback's getChangePayload. Any other object makes the cast fail.
            val payloadList: MutableList<DelegateAdapterItem.Payload> = ArrayList(payloads.size)

            for (payload in payloads) {
                payloadList.add(payload as DelegateAdapterItem.Payload)
            }

            adapter.bindViewHolder(getItem(position), holder, payloadList)
        } else {
            error("can not find adapter for position $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return adapters[viewType].createViewHolder(parent)
    }

    /**
     * The delegate is notified before the base ListAdapter implementation runs. The same order
     * holds for detach and recycle.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        adapters[holder.itemViewType].onViewAttachedToWindow(holder)
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        adapters[holder.itemViewType].onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        adapters[holder.itemViewType].onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    /**
     * A full bind goes through the payload overload with an empty list, so delegates see an empty
     * payload list for a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, ArrayList())
    }

    /**
     * Gives registered delegates consecutive keys 0, 1, 2 in the order they are added. These keys
     * become the view types, and registration order decides which delegate wins when several
     * accept an item.
     */
    class Builder {
        private val adapters = SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>()
        private var viewTypeCounter = 0

        fun addAdapter(adapter: DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>) {
            adapters.put(viewTypeCounter++, adapter)
        }

    }

    companion object {
        private const val DEFAULT_POSITION = -1
    }

}
