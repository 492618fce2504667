package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

/**
 * A screen that shows its rows through [itemsAdapter]; DelegateSpanSizeLookup reads the rows from
 * it.
 */
interface DelegateItemsHost {
    val itemsAdapter: CompositeAdapter
}
