/*
 * Pairs a resource detail view with its adapter items; hashCode and toString also include a
 * constant empty tools list, which equality does not compare.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ResourceDetailWrapperView(
    val resourceDetailView: ResourceDetailView,
    val data: List<DelegateAdapterItem>
) {
    // the tools list is always empty
    override fun hashCode(): Int =
        (resourceDetailView.hashCode() * 31 + data.hashCode()) * 31 + emptyList<Any>().hashCode()

    override fun toString(): String =
        "ResourceDetailWrapperView(resourceDetailView=$resourceDetailView, data=$data, tools=${emptyList<Any>()})"
}
