/*
 * A singleton list item for the explore error row, with a fixed id and itself as content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data object ExploreErrorItem : DelegateAdapterItem {
    override fun id(): Any = "explore_error"

    override fun content(): Any = ExploreErrorItem

    override fun toString(): String = "ExploreErrorView"
}
