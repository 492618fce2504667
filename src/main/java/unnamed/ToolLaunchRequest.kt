package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/** A request to open one AI tool (by tool [id]), with the use case it starts from, if any. */
data class ToolLaunchRequest(
    @JvmField val id: Int,
    val title: String,
    val description: String?,
    val coverUrl: String?,
    val iconUrl: String?,
    val resourceContentAccess: ResourceContentAccess,
    val useCase: UseCaseView?,
)
