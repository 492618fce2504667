package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import java.util.Locale
import javax.inject.Inject

internal class ItemBuilder @Inject constructor(
    private val resources: ResourceProvider
) {
    fun itemsForType(
        useCase: UseCaseView?,
        usage: InputUsage,
        map: Map<InputUsage, Uri>?
    ): List<Any> =
        when (ToolInputType.VIDEO_UPLOAD) {
            ToolInputType.VIDEO_UPLOAD -> buildUploadItems(useCase, usage, map)
            else -> emptyList()
        }

    private fun buildUploadItems(
        useCase: UseCaseView?,
        usage: InputUsage,
        map: Map<InputUsage, Uri>?
    ): List<Any> = buildList {
        // Always added first. With a null use case its title and price are empty strings.
        add(
            ServiceInfoItem(
                id = 0,
                iconRes = 0,
                backgroundRes = 0,
                serviceName = useCase?.title.orEmpty(),
                price = useCase?.description.orEmpty()
            )
        )
        // Comparison ignores case. A missing use case or input type counts as "none", and then
        // only the info item is returned.
        val remoteInputType = useCase?.inputType?.lowercase(Locale.ROOT) ?: "none"
        if (remoteInputType != "none") {
            add(
                ToolOption.ImageOption(
                    title = resources.getString(R.string.add_images),
                    slot = usage,
                    imageUriString = map?.get(usage)?.toString().orEmpty()
                )
            )
        }
    }
}
