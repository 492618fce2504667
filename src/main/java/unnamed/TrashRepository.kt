package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.SoftDeleteRequestScheme

/** One page of the trash: the trashed creations and the service's pagination. */
data class TrashPage(val items: List<Creation>, val pagination: Pagination?)

/**
 * The trash of the user's projects over the main service: list trashed creations page by page,
 * restore them, delete them for good, or empty the whole trash.
 */
class TrashRepository(private val api: FreepikApi) {

    /** Files with no creation attached are left out of the page. */
    suspend fun loadPage(page: Int): DataResult<TrashPage> = try {
        val wrapper = api.getTrashedFiles(page = page, perPage = PAGE_SIZE)
        val items = wrapper.data.orEmpty().mapNotNull { file -> file.creation?.toDomain(index = page) }
        DataResult.Success(TrashPage(items, wrapper.meta?.asDomainModel()))
    } catch (e: Exception) {
        DataResult.Failure(ApiError.MessageError(e.message.orEmpty()))
    }

    suspend fun restore(ids: List<Long>): Boolean = api.restoreTrashedProjects(SoftDeleteRequestScheme(ids)).isSuccessful

    suspend fun purge(ids: List<Long>): Boolean = api.purgeTrashedProjects(SoftDeleteRequestScheme(ids)).isSuccessful

    suspend fun purgeAll(): Boolean = api.purgeAllTrash().isSuccessful

    companion object {
        const val PAGE_SIZE = 50
    }
}

/** The list item of a creation, with the fields the trash grid shows. */
fun Creation.toView(): CreationView = CreationView(
    id = id,
    prompt = prompt,
    preview = preview,
    largePreview = largePreview,
    url = url,
    tool = tool,
    cratedAt = cratedAt,
    width = width,
    height = height,
    aspectRatio = aspectRatio,
    mode = mode,
    api = api,
    model = model,
    galleryType = galleryType,
    nsfw = nsfw,
    status = status,
    creationDate = creationDate,
    errorMessage = errorMessage,
    page = page,
    identifier = identifier,
    videoUrl = videoUrl,
    name = name,
    duration = duration,
    media = media.orEmpty(),
    folderReference = folderReference,
    folderName = folderName,
    isFavorite = isFavorite == true,
    tags = tags,
)
