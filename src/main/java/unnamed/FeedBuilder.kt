/*
 * Turns one page of generation records into the adapter items shown in the feed. buildItems gets a
 * logo and name resolver from dataSource (cached after the first success), filters the page and
 * passes each kept record through buildItem with that resolver. The result keeps the earlier
 * adapter items, appends the new ones, and ends with an empty-state or load-more row when needed.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.coroutineScope
import java.io.Serializable

class FeedBuilder(
    val resources: ResourceProvider,
    val source: SourceRepository,
    val fetcher: FeedFetcher,
    val dataSource: ServicePair
) {

    /**
     * Null until dataSource first returns Success; after that every call reuses it and dataSource
     * is not queried again. A Failure is never stored, so the next call tries again with an empty
     * resolver in the meantime.
     */
    var cachedState: CreationModelLogoResolver? = null

    /** Builds the display feed from a page of generations and the current adapter items. */
    suspend fun buildItems(
        page: PagedList<GenerationParams>,
        delegateItems: List<DelegateAdapterItem>,
        currentPage: Int,
        optimisticDeletes: LinkedHashSet<Long>?
    ): Serializable {
        // 1. Load the logo resolver once; only a successful load is cached
        val state = cachedState ?: when (val result = coroutineScope { dataSource() }) {
            is LoadResult.Success -> result.value.also {
                cachedState = it
            }

            is LoadResult.Failure -> CreationModelLogoResolver(emptyMap(), emptyMap(), emptyMap(), emptyMap())
        }

        // 2. Map started, failed or finished items, skipping uploads
        val validItems = page.items.filter {
            // A record whose tool key is upload is dropped whatever its status or output.
            if (it.tool?.key() == "upload") {
                return@filter false
            }
            // For VIDEO_EDITOR, output means a video or audio URL; for every other tool, including
            // a null tool, it means a result URL.
            val hasOutput = if (it.tool == GeneratorType.VIDEO_EDITOR) {
                it.videoUrl.isNotEmpty() || it.audioUrl.isNotEmpty()
            } else {
                it.resultUrl.isNotEmpty()
            }
            // A record stays if it is STARTED, FAILED or has output; a record in any other status
            // with no output is dropped.
            it.status == ModelFamily.STARTED || hasOutput || it.status == ModelFamily.FAILED
        }.map { buildItem(it, currentPage, optimisticDeletes, state) }

        // 3. Resolve pagination
        val isNotFirstPage = currentPage != 1 && validItems.isNotEmpty()

        // 4. Assemble timeline
        return buildList<DelegateAdapterItem> {
            // Load-more and empty-message rows from the previous list are removed, so each appears
            // at most once and only after the new items.
            addAll(delegateItems.filter { it !is LoadMoreItem && it !is EmptyMessageItem })
            addAll(validItems)

            // This can only happen when validItems is empty, which also makes isNotFirstPage
            // false, so the empty row and the load-more row never appear together.
            if (isEmpty()) {
                add(
                    EmptyMessageItem(
                        resources.getString(R.string.no_creations)
                    )
                )
            }

            // Page 1 never gets a load-more row, and neither does a later page whose records were
            // all filtered out, e.g. page 3 with only uploads.
            if (isNotFirstPage) {
                add(LoadMoreItem())
            }
        } as Serializable
    }

    /** Maps raw generation data to a feed item. */
    suspend fun buildItem(
        creation: GenerationParams,
        currentPage: Int,
        optimisticDeletes: Set<Long>?,
        state: CreationModelLogoResolver
    ): Result2 {
        val id = creation.id
        // Both lookups here and on the next lines are suspending calls made one after another for
        // every kept record.
        val status = fetcher.getFileStatus(id)
        val restricted = AccessRules.isRestricted(creation.license, creation.premium)
        val isAuthenticationRequired = source.getIsAuthenticationRequired()
        val blocked = AccessRules.isBlocked(restricted, status, isAuthenticationRequired)
        val operation = creation.operation
        val engine = creation.engine
        val resolvedLogo = state.getLogo(creation.tool?.key() ?: "", engine, operation)
        val resolvedTitle = state.getName(creation.tool?.key() ?: "", engine, operation)

        // Values are positional. Derived ones: the pending-delete flag is true only when
        // optimisticDeletes contains the id (a null set gives false), the downloaded flag is true
        // only for FileStatus.Downloaded, and a null variations list becomes empty.
        return Result2(
            creation.id,
            creation.prompt,
            creation.negativePrompt,
            null,
            creation.resultUrl,
            creation.tool,
            null,
            creation.width,
            creation.height,
            creation.aspectRatio,
            creation.engine,
            creation.operation,
            creation.model,
            creation.references,
            creation.style,
            creation.imageCount,
            creation.tags,
            creation.inputs,
            creation.thumbnailUrl,
            creation.mimeType,
            creation.settings,
            creation.premium,
            creation.progress,
            creation.status,
            creation.errorMessage,
            creation.cost,
            creation.license,
            currentPage,
            creation.uuid,
            creation.videoUrl,
            creation.originalUrl,
            creation.audioUrl,
            creation.variations ?: emptyList(),
            creation.duration,
            "",
            optimisticDeletes?.contains(id) == true,
            blocked,
            status is FileStatus.Downloaded,
            false,
            creation.folderId,
            creation.project,
            0,
            false,
            null,
            null,
            null,
            null,
            resolvedLogo,
            resolvedTitle,
            null,
            null,
            null,
            creation.owner,
            creation.visibility,
            null,
            null,
            null,
            0,
            creation.source,
            creation.attachments,
            creation.parentId,
            false,
            creation.toolLabel,
            creation.toolVersion,
            creation.favorite,
            null,
            creation.createdAt,
            creation.origin,
            creation.edited,
            false
        )
    }
}
