/*
 * Builds the adapter rows for a tool's input screen from its use case. It first adds a service
 * info row with the use case title and description. When the use case takes input, it then adds an
 * image option showing any Uri already chosen for that usage.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.util.Locale
import javax.inject.Inject

internal class ItemBuilder @Inject constructor(
    val resources: ResourceProvider
) {
    // The only input type built here is the upload one, so every call builds the upload items.
    fun itemsForType(
        useCase: UseCaseView?,
        usage: InputUsage,
        map: Map<InputUsage, Uri>?
    ): List<DelegateAdapterItem> = buildUploadItems(useCase, usage, map)

    private fun buildUploadItems(
        useCase: UseCaseView?,
        usage: InputUsage,
        map: Map<InputUsage, Uri>?
    ): List<DelegateAdapterItem> = buildList {
        add(
            ServiceInfoItem(
                id = 0,
                iconRes = 0,
                backgroundRes = 0,
                serviceName = useCase?.title.orEmpty(),
                price = useCase?.description.orEmpty()
            )
        )
        // A null use case or input type counts as "none", and lowercasing with Locale.ROOT lets
        // "NONE" or "None" match too, so only other values add the image option.
        val remoteInputType = useCase?.inputType?.lowercase(Locale.ROOT) ?: "none"
        if (remoteInputType != "none") {
            add(
                ToolOption.ImageOption(
                    title = resources.getString(R.string.add_images),
                    inputUsage = usage,
                    url = map?.get(usage)?.toString().orEmpty()
                )
            )
        }
    }
}
