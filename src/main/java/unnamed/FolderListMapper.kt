/*
 * Assembles the mixed-type row list for a library screen from creations, an optional folder
 * hierarchy and project permissions. buildItems lays out sections in a fixed order: navigation
 * category cells, a folders label, one folder row, then a history header followed by what
 * collectCreations returns. collectCreations splits creations into placeholder cards and
 * displayable entries, converting each entry through mapCreation with a logo and name resolver.
 * That resolver is fetched on first use and kept in cachedStats, so later calls on the same
 * instance reuse it.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.coroutineScope

class FolderListMapper(
    private val resourceHolder: ResourceProvider,
    private val repository: CreationsRepository,
    transformers: FolderMappers,
    private val dispatcher: SessionSettingsPair
) {

    /**
     * Set only after a successful resolution; on failure an empty resolver serves that call alone,
     * so the next call tries again.
     */
    private var cachedStats: CreationModelLogoResolver? = null

    suspend fun buildItems(
        creations: List<Creation>,
        hierarchy: List<CreationItem>?,
        folders: ProjectPermissions,
        includeVideoEditor: Boolean
    ): List<Any> {

        // Cell types mark position in the group: HISTORY is TOP, TRASH is BOTTOM and the rows
        // between are MIDDLE, so adding the optional video row leaves both ends unchanged.
        val visibleNavigationItems = mutableListOf<CategoryItem>()

        visibleNavigationItems.add(
            categoryItem(NavigationTarget.HISTORY, CellType.TOP)
        )
        visibleNavigationItems.add(
            categoryItem(NavigationTarget.MY_UPLOADS, CellType.MIDDLE)
        )

        if (includeVideoEditor) {
            visibleNavigationItems.add(
                categoryItem(NavigationTarget.VIDEO_COMPOSITIONS, CellType.MIDDLE)
            )
        }

        visibleNavigationItems.add(
            categoryItem(NavigationTarget.TRASH, CellType.BOTTOM)
        )

        val mappedCreations: List<Any> = collectCreations(creations)

        val result = mutableListOf<Any>()

        result.addAll(visibleNavigationItems)

        val folderLabelText = resourceHolder.getString(R.string.folders)
        val canCreateProjects = folders.canCreateProjects()

        result.add(
            LabelItem(
                text = folderLabelText,
                shouldShowViewAllButton = canCreateProjects
            )
        )

        // A null hierarchy yields a folder row with no items and isPlusButtonRow set, while an
        // empty list yields an ordinary row with no items, so null and empty lead to different
        // rows.
        if (hierarchy == null) {
            result.add(
                FolderListItem(
                    items = emptyList(),
                    isPlusButtonRow = true
                )
            )
        } else {
            // Each folder is copied field for field in this positional order, with the last two
            // flags fixed to false and true for every folder.
            val folderItems = hierarchy.map { folder ->
                FolderView(
                    folder.id,
                    folder.name,
                    folder.reference,
                    folder.userId,
                    folder.parentId,
                    folder.parentReference,
                    folder.createdAt,
                    folder.updatedAt,
                    folder.deletedAt,
                    folder.isPublic,
                    folder.totalFiles,
                    folder.totalFolders,
                    folder.type,
                    folder.shared,
                    false,
                    true
                )
            }

            result.add(
                FolderListItem(
                    items = folderItems,
                    isPlusButtonRow = false
                )
            )
        }

        // collectCreations returns at least one entry on each of its paths (an empty-state item or
        // a see-more item), so the header and entries are appended on every call.
        if (mappedCreations.isNotEmpty()) {
            val historyText = resourceHolder.getString(R.string.history)

            result.add(HeaderItem(text = historyText, index = 2))
            result.addAll(mappedCreations)
        }
        return result
    }

    private fun categoryItem(
        target: NavigationTarget,
        cellType: CellType
    ): CategoryItem {
        // The title is looked up by the target's string key, and the icon id is found by drawable
        // name at run time; Resources.getIdentifier yields 0 when no drawable has that name.
        val resources = resourceHolder.resources
        val packageName = resourceHolder.packageName

        return CategoryItem(
            target = target,
            title = resourceHolder.getStringByKey(target.titleKey()),
            iconResId = resources.getIdentifier(
                target.iconName(), "drawable", packageName
            ),
            type = cellType
        )
    }

    private suspend fun collectCreations(items: List<Creation>): List<Any> {
        val stats = cachedStats ?: run {
            val resultStats = coroutineScope { ResolveModelLogoCoroutine(dispatcher) }
            when (resultStats) {
                is SessionSettingsValueRecord -> {
                    val resolved = resultStats.value as CreationModelLogoResolver
                    cachedStats = resolved
                    resolved
                }
                is FailureResult -> {
                    CreationModelLogoResolver(emptyMap(), emptyMap(), emptyMap(), emptyMap())
                }
            }
        }

        // Started images become placeholder candidates, and every non-image or failed creation
        // goes to the other list; a null type counts as non-image. An image in any other status
        // lands in neither list and is not shown.
        val creations = items.filter {
            it.type == ContentTypeInfo.IMAGE && it.status == LayoutMode.STARTED
        }
        val videoEditorCreations = items.filter {
            it.type != ContentTypeInfo.IMAGE || it.status == LayoutMode.FAILED
        }

        // Example: a started image with family f gets no placeholder when a failed creation also
        // has family f.
        val placeholdersFromVisibleCreations = videoEditorCreations
            .mapNotNull { creation ->
                creation.family?.takeIf { it.isNotBlank() }
            }
            .toSet()

        // Started image creations whose family has no visible creation yet are shown as placeholders
        val creationPlaceholders = creations
            .filter { creation ->
                val family = creation.family
                // Started images with a null or blank family are dropped rather than shown as
                // placeholders.
                !family.isNullOrBlank() && family !in placeholdersFromVisibleCreations
            }
            .map { creation ->
                AppRunPlaceholderCardView(
                    type = creation.id,
                    family = creation.family.orEmpty(),
                    size = creation.expectedGenerationTime,
                    id = creation.creationId,
                )
            }

        // Upload-labelled types are excluded. A creation in another status, with an empty url and
        // a type other than VIDEO_EDITOR, is dropped too.
        val visibleItems = videoEditorCreations.filter {
            it.type?.label() != "upload" &&
                    (it.status == LayoutMode.STARTED ||
                            it.type == ContentTypeInfo.VIDEO_EDITOR ||
                            it.url.isNotEmpty() ||
                            it.status == LayoutMode.FAILED)
        }

        val mapped = visibleItems.map { item -> mapCreation(item, stats) }

        val items = mutableListOf<Any>()

        // With nothing to show, the section is a single empty-state item; otherwise placeholders
        // come before mapped creations and a see-more item closes the list.
        if (creationPlaceholders.isEmpty() && mapped.isEmpty()) {
            items.add(EmptyStateItem(resourceHolder.getString(R.string.no_creations)))
        } else {
            items.addAll(creationPlaceholders)
            items.addAll(mapped)
            items.add(SeeMoreTruncator(resourceHolder.getString(R.string.see_more), false))
        }
        return items
    }


    private suspend fun mapCreation(item: Creation, stats: CreationModelLogoResolver): CreationView {
        val creation = item

        val isNsfwByBackend = creation.nsfw
        // The backend flag alone, or an error message mentioning NSFW or moderation rules in any
        // letter case, marks the creation as NSFW; a null message counts as no match.
        val isNsfwError = item.errorMessage?.let {
            it.contains("NSFW", ignoreCase = true) || it.contains("moderation rules", ignoreCase = true)
        } ?: false
        
        // The repository is queried only for NSFW creations; everything else gets false without a
        // call.
        val isPremiumRequired = if (isNsfwByBackend || isNsfwError) repository.isNsfwBlocked() else false

        // A null type resolves with an empty label, still passing api and model.
        val modelLabel = item.type?.label() ?: ""
        val logoByApi = stats.resolveLogo(modelLabel, item.api, item.model)
        val nameByApi = stats.resolveName(modelLabel, item.api, item.model)

        // shouldShowNsfw is false for every item, so NSFW content surfaces only through
        // shouldShowPremium; null variants become an empty list and a null isFavorite becomes
        // false.
        return CreationView(
            creation.creationId,
            creation.prompt,
            creation.title,
            null,
            creation.url,
            creation.type,
            null,
            creation.width,
            creation.height,
            creation.style,
            creation.api,
            creation.model,
            creation.aspectRatio,
            creation.outputs,
            creation.mode,
            creation.quantity,
            creation.tags,
            creation.references,
            creation.createdAt,
            creation.videoUrl,
            creation.settings,
            creation.nsfw,
            creation.progress,
            creation.status,
            creation.expectedGenerationTime,
            creation.id,
            creation.errorMessage,
            creation.errorCode,
            creation.uuid,
            creation.endFrame,
            creation.startFrame,
            creation.resolution,
            creation.variants ?: emptyList(),
            creation.duration,
            person = "",
            shouldShowNsfw = false,
            shouldShowPremium = isPremiumRequired,
            false,
            creation.folderReference,
            creation.metadata,
            0,
            creation.isFavorite ?: false,
            null,
            creation.labels,
            null,
            creation.cost,
            logoByApi,
            nameByApi,
            null,
            null,
            null,
            creation.audio,
            creation.upscale,
            typingText = null,
            podcastText = null,
            podcastVoice = null,
            podcastDuration = 0,
            creation.projectInfo,
            creation.sections,
            type = creation.sourceCreationId,
            false,
            creation.thumbnailUrl,
            recordingDuration = creation.family,
            reCreate = creation.canRecreate,
            see_more = creation.seeMoreText
        )
    }
}
