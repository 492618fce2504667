/*
 * Fetches one page of creations. It turns the gallery type and tool into content-type and tool
 * filters, then picks one of three API listings. Each returned wrapper is mapped to a domain
 * creation, and the results are returned in PageData with the page's meta. Favorites always use
 * the liked-reactions listing. Otherwise, tag filters combined with a folder use the folder
 * listing, and everything else uses the recent listing.
 */
package unnamed

class ProjectFilesRecentSuspendLambda(
    private val galleryType: String?,
    private val tool: String?,
    private val favorites: Boolean,
    private val dataSource: UserCollectionsAPIDataSource,
    private val page: Int,
    private val perPage: Int,
    private val excludedTools: List<String>?,
    private val orderBy: String?,
    private val orderDirection: String?,
    private val folderReference: String?,
    private val searchQuery: String?,
    private val creationDateStart: String?,
    private val creationDateEnd: String?,
    private val tags: List<Long>?,
    private val excludeTags: List<Long>?
) {
    suspend operator fun invoke(): PageData {
        val contentType: List<String>?
        val tools: List<String>?

        if (galleryType == "audio" && tool == null) {
            contentType = null
            tools = ContentTypeInfo.all
                .filter { it.isEnabled }
                .map { it.key }
        } else {
            contentType = when {
                galleryType == "image" -> UiHelpers.singletonListOf("image")
                galleryType == "video" -> UiHelpers.singletonListOf("video")
                galleryType == "audio" -> UiHelpers.singletonListOf("audio")
                // With neither a gallery type nor a tool, all three media types are requested. An
                // unrecognized gallery type, or a tool with no gallery type, sends no content-type
                // filter.
                tool == null && galleryType == null -> UiHelpers.listOfAll("image", "video", "audio")
                else -> null
            }
            
            tools = when {
                // "upload" expands to three upload tool keys; any other non-null tool is sent
                // alone.
                tool == "upload" -> UiHelpers.listOfAll("upload", "video-upload", "upload-reference")
                tool != null -> UiHelpers.singletonListOf(tool)
                else -> null
            }
        }

        val wrapper = if (!favorites) {
            // Tag filters reach the API only with a folder set; without a folder, the recent
            // listing is used and tags and excludeTags are not passed.
            if ((tags != null || excludeTags != null) && folderReference != null) {
                dataSource.api.listFolderFiles(
                    folderReference,
                    page,
                    perPage,
                    excludedTools,
                    tools,
                    contentType,
                    orderBy,
                    orderDirection,
                    searchQuery,
                    creationDateStart,
                    creationDateEnd,
                    tags,
                    excludeTags
                )
            } else {
                dataSource.api.listRecentFiles(
                    page,
                    perPage,
                    excludedTools,
                    tools,
                    contentType,
                    orderBy,
                    orderDirection,
                    folderReference,
                    searchQuery,
                    creationDateStart,
                    creationDateEnd
                )
            }
        } else {
            // The liked listing also receives a fixed true flag, the language resolved from the
            // locale config, and the current user id fetched from the data source.
            dataSource.api.listLikedReactions(
                page,
                perPage,
                excludedTools,
                tools,
                contentType,
                orderBy,
                orderDirection,
                true,
                folderReference,
                searchQuery,
                creationDateStart,
                creationDateEnd,
                tags,
                excludeTags,
                ColorSpaceConstants.resolveLanguage(dataSource.localeConfig.language),
                dataSource.fetchCurrentUserId()
            )
        }

        val creations = wrapper.data?.map { creationWrapper ->
            creationWrapper.creation?.toDomain(
                page,
                creationWrapper.toolFileType,
                creationWrapper.folderReference,
                creationWrapper.reactions?.map { 
                    // A missing reaction or user id becomes an empty string, so the reaction is
                    // kept rather than skipped.
                    Reaction(it.reaction ?: "", it.userId ?: "") 
                },
                creationWrapper.owner?.userId?.toString(),
                creationWrapper.owner,
                creationWrapper.folderName,
                creationWrapper.commentsCount,
                creationWrapper.userTags
            )
        }?.filterNotNull() ?: emptyList()

        return PageData(
            creations,
            wrapper.meta?.asDomainModel()
        )
    }
}
