/*
 * Builds the fixed list of two adapter items for the image selector. The first is a header made
 * from the use case's title and description. The second is an image option for the given input
 * usage, carrying the URI of any image already selected for that usage.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ImageSelectorItemsBuilder(
    val resources: ResourceProvider
) {
    /**
     * A null useCase gives an empty title and subtitle, and a null map gives an empty url.
     */
    fun buildItems(
        useCase: UseCaseView?,
        inputUsage: InputUsage,
        selectedImg: Map<InputUsage, Uri>?
    ): List<DelegateAdapterItem> {
        // url is empty when nothing is selected for this inputUsage.
        val staticContent = listOf(

            HeaderItem(
                title = useCase?.title.orEmpty(),
                subtitle = useCase?.description.orEmpty()
            ),
            ToolOption.ImageOption(
                title = resources.getString(
                    R.string.add_images
                ),
                inputUsage = inputUsage,
                    url = selectedImg?.get(inputUsage)?.toString().orEmpty()
            ),

            )
         return staticContent
    }

}
