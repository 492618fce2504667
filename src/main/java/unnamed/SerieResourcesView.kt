/*
 * Adapter list item identified by an id and carrying a list of resources.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class SerieResourcesView(
    val id: Int,
    val resources: List<SerieResourceView>,
) : DelegateAdapterItem {
    override fun id(): Any = id
    /**
     * Returns a new Any on each call, so two results never compare equal.
     */
    override fun content() = Any()
}
