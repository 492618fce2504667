package com.daltarel.freepik.core.platform.delegateadapter

import android.util.SparseArray

/**
 * [CompositeAdapter] built straight from its delegates, keyed by view type.
 */
class DelegateAdapter2(delegates: SparseArray<*>) : CompositeAdapter(delegates) {

    /** Delegates get view types 0, 1, 2… in list order. */
    constructor(delegates: List<DelegateAdapter<*, *>>) :
        this(SparseArray<DelegateAdapter<*, *>>().apply { delegates.forEachIndexed { i, d -> put(i, d) } })
}
