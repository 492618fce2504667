/*
 * Holds one AI tool as received and turns it into a ToolLaunchRequest through toEntity. The nested
 * use case and its background are rebuilt field by field into UseCaseView and BackgroundView.
 */
package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

data class AiTool(
    val id: Int,
    val title: String,
    val cover: String,
    val icon: String?,
    val isPremium: Boolean,
    val useCase: UseCase?,
) {

    /**
     * Description is always null and access is always UNLOCKED; isPremium is not carried over. The
     * use case keeps its fromVersion/toVersion.
     */
    fun toEntity(): ToolLaunchRequest {
        // A null useCase gives a null useCase in the request, and a null background gives a null
        // BackgroundView. The other use case fields are copied across as they are.
        return ToolLaunchRequest(
            id = id,
            title = title,
            description = null,
            coverUrl = cover,
            iconUrl = icon,
            resourceContentAccess = ResourceContentAccess.UNLOCKED,
            useCase = useCase?.let { uc ->
                UseCaseView(
                    id = uc.id,
                    title = uc.title,
                    subtitle = uc.subtitle,
                    description = uc.description,
                    background = uc.background?.let {
                        BackgroundView(
                            type = it.type,
                            url = it.url,
                            preview = it.preview,
                        )
                    },
                    iconUrl = uc.iconUrl,
                    inputType = uc.inputType,
                    configParams = uc.configParams,
                    deepLink = uc.deepLink,
                    fromVersion = uc.fromVersion,
                    toVersion = uc.toVersion,
                )
            },
        )
    }
}
