package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The create-product form's privacy notice with its action (CreateProductViewModel.pushState: the
 * create_product label and the product_privacy_message text).
 */
data class PrivacyItem(
    val actionLabel: String,
    val message: String,
) : DelegateAdapterItem {

    override fun id(): Any = "privacy"

    override fun content(): Any = this
}
