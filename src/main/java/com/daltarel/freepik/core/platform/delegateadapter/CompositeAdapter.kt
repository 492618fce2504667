package com.daltarel.freepik.core.platform.delegateadapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.Refreshable

/**
 * Adapter that shows [DelegateAdapterItem]s, each drawn by the [DelegateAdapter] registered for
 * its class. The SparseArray keys are the view types.
 */
@Suppress("UNCHECKED_CAST")
open class CompositeAdapter(delegates: SparseArray<*>) :
    ListAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>(DelegateAdapterItemDiffCallback()) {

    private val adapters = delegates as SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>

    /** Refreshed once when the last row is bound, until the list size changes. */
    @JvmField
    var listener: Refreshable? = null
    var loadMoreListener: Refreshable? by ::listener
    private var lastBindPosition = -1

    constructor() : this(SparseArray<DelegateAdapter<*, *>>())

    /** Delegates get view types 0, 1, 2… in list order. */
    constructor(delegates: List<DelegateAdapter<*, *>>) :
        this(SparseArray<DelegateAdapter<*, *>>().apply { delegates.forEachIndexed { i, d -> put(i, d) } })

    /** The registered delegates, in view type order. */
    val delegateAdapters: List<DelegateAdapter<*, *>>
        get() = List(adapters.size()) { adapters.valueAt(it) }

    /** Registers [delegate] under the next free view type. */
    fun addDelegate(delegate: DelegateAdapter<*, *>) {
        adapters.put(adapters.size(), delegate as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
    }

    /** A fresh list is submitted each time, since ListAdapter ignores the same list instance. */
    open fun addDataToList(dataList: List<DelegateAdapterItem>?) {
        submitList(dataList?.let { ArrayList(it) })
    }

    /** Null for a position outside the list. */
    fun getItemAtPosition(position: Int): DelegateAdapterItem? =
        if (position in 0 until itemCount) getItem(position) else null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        for (i in 0 until adapters.size()) {
            val adapter = adapters.valueAt(i)
            if (adapter.modelClass == item.javaClass && adapter.isFoViewType(item)) return adapters.keyAt(i)
        }
        throw NullPointerException("Can not get viewType for position $position, class: ${item.javaClass.simpleName}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        adapters[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (listener != null && itemCount - 1 == position && lastBindPosition != position) {
            lastBindPosition = position
            listener?.refresh()
        }
        val adapter = adapters[getItemViewType(position)] ?: error("can not find adapter for position $position")
        adapter.bindViewHolder(getItem(position), holder, payloads.map { it as DelegateAdapterItem.Payload })
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        adapters[holder.itemViewType]?.onViewAttachedToWindow(holder)
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        adapters[holder.itemViewType]?.onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        adapters[holder.itemViewType]?.onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    class Builder {
        private val adapters = SparseArray<DelegateAdapter<*, *>>()

        /** View types are given 0, 1, 2… in the order delegates are added. */
        fun add(adapter: DelegateAdapter<*, *>): Builder = apply { adapters.put(adapters.size(), adapter) }

        fun build(): CompositeAdapter {
            require(adapters.size() > 0) { "Register at least one adapter" }
            return CompositeAdapter(adapters)
        }
    }
}
