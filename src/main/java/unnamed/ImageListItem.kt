package unnamed

import android.net.Uri
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The picked reference images of the create-product form (CreateProductViewModel.pushState), newest
 * first.
 */
data class ImageListItem(
    val images: List<Uri>,
) : DelegateAdapterItem {

    // The form has one image list.
    override fun id(): Any = "image_list"

    override fun content(): Any = images
}
