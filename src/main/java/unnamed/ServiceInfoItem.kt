package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The header row of a tool's upload screen: the service's icon, background, name and price text.
 */
data class ServiceInfoItem(
    val id: Int,
    val iconRes: Int,
    val backgroundRes: Int,
    val serviceName: String,
    val price: String,
) : DelegateAdapterItem {
    override fun id(): Any = id

    override fun content(): Any = this
}
