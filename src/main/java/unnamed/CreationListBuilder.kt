/*
 * Builds the item list for a delegate adapter from one loaded page of creations and the items
 * already on screen. buildItems resolves a model-logo resolver, caching it after the first
 * success. It then splits the page into started app-run placeholders and remote creations, and
 * filters the creations by type and by readiness. Each creation is mapped through mapCreation, and
 * the result is joined with the creations already shown. The list is optionally grouped by date,
 * and selection mode is applied last. The companion helpers rewrap items or refresh selection
 * flags on an existing list without rebuilding it.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class CreationListBuilder(
    private val resources: ResourceProvider,
    private val interactor: UserPreferences,
    private val dispatcher: ResolveCreationModelLogoUseCase
) {
    /**
     * Holds the resolver only after a successful resolution, so each build retries until one
     * succeeds and later builds reuse it.
     */
    private var groupState: CreationModelLogoResolver? = null

    companion object {
        /** Apply selection mode to creation items. */
        fun applySelectionMode(
            items: List<DelegateAdapterItem>,
            selectionMode: Boolean
        ): ArrayList<DelegateAdapterItem> = items.map { item ->
            when {
                // Selection mode on wraps plain creations, and selection mode off unwraps them;
                // items already in the requested form pass through unchanged.
                item is CreationView && selectionMode -> SelectableCreationItem(item)
                item is SelectableCreationItem && !selectionMode -> item.creation
                else -> item
            }
        }.toCollection(ArrayList())

        /** Mark selected state for creation and header items. */
        fun markSelected(
            items: List<DelegateAdapterItem>,
            selectedIds: LinkedHashSet<Long>
        ): ArrayList<DelegateAdapterItem> = items.map { item ->
            when {
                item is CreationView -> item.copy(isSelected = item.id in selectedIds)
                item is SelectableCreationItem -> SelectableCreationItem(
                    item.creation.copy(isSelected = item.creation.id in selectedIds)
                )
                // A header counts as all selected only when it has ids and every id is in the set,
                // so an empty header stays unselected.
                item is CreationDateHeader -> CreationDateHeader(
                    creationIds = item.creationIds,
                    allSelected = item.creationIds.isNotEmpty() && item.creationIds.all { it in selectedIds },
                    key = item.key,
                    title = item.title
                )
                else -> item
            }
        }.toCollection(ArrayList())

        /** Extract plain CreationView objects from mixed adapter items. */
        fun extractCreations(items: List<DelegateAdapterItem>): ArrayList<CreationView> =
            items.mapNotNull { item ->
                when (item) {
                    is CreationView -> item
                    is SelectableCreationItem -> item.creation
                    else -> null
                }
            }.toCollection(ArrayList())
    }

    /** Builds the adapter items from a loaded page of creations and the items already shown. */
    suspend fun buildItems(
        p: PageData,
        currentAdapterItems: List<DelegateAdapterItem>,
        selectedFilter: CreationType?,
        totalCreationsCount: Int,
        selectedIds: LinkedHashSet<Long>?,
        filterFailed: Boolean,
        isSelectionMode: Boolean
    ): List<DelegateAdapterItem> {
        // On a failure, empty maps give blank logos and labels for this build only, because
        // nothing is cached.
        val resolver = groupState ?: when (val result = coroutineScope { dispatcher.resolveModelLogo(this) }) {
            is Result2.Success -> result.value.also {
                groupState = it
            }
            is Result2.Failure -> CreationModelLogoResolver(
                emptyMap(),
                emptyMap(),
                emptyMap(),
                emptyMap()
            )
        }
        // Only app-run items that are still started become placeholders.
        val placeholders = p.items
            .filter { it.tool == ContentTypeInfo.APP_RUN && it.status == LayoutMode.STARTED }

        // Everything that is not app-run is kept, plus failed app-run items, so app-run items in
        // any other status land in neither list.
        val remote = p.items
            .filter { it.tool != ContentTypeInfo.APP_RUN || it.status == LayoutMode.FAILED }

        // Non-blank prompts of kept items, used to hide placeholders whose run already has a
        // matching item.
        val activePredictions = remote.mapNotNull { p ->
            p.prompt.takeIf { it.isNotBlank() }
        }.toSet()

        val activePlaceholders = placeholders
            .filter {
                // A placeholder whose prompt is blank, or matches a kept item's prompt, is
                // dropped; for example, a failed app-run item with prompt "cat" hides a started
                // placeholder with prompt "cat".
                it.prompt.isNotBlank() &&
                    it.prompt !in activePredictions
            }
            .map {
                AppRunPlaceholderCardView(
                    id = it.id,
                    family = it.family.orEmpty(),
                    expectedGenerationTime = it.generationTime,
                    creationDate = it.creationDate,
                )
            }

        // With a type filter, uploads are left out and only creations of that type are kept
        val typedRemote = remote.filter {
            // A null filter keeps every item, including uploads.
            selectedFilter == null ||
                (it.tool?.key != "upload" &&
                    it.galleryType == selectedFilter)
        }

        // Finished creations with no content are hidden. Started and failed ones always stay.
        // Video editor items count as ready through their project or video; all other items count
        // as ready through their media or url.
        val prepared = typedRemote.filter { creation ->
            val ready =
                if (creation.tool == ContentTypeInfo.VIDEO_EDITOR) {
                    creation.projectUrl.isNotEmpty() ||
                        creation.videoUrl.isNotEmpty()
                } else {
                    !creation.media.isNullOrEmpty() || creation.url.isNotEmpty()
                }

            // For example, a finished image with null media and an empty url is dropped, while the
            // same item with status FAILED is kept.
            creation.status == LayoutMode.STARTED ||
                ready ||
                creation.status == LayoutMode.FAILED
        }

        val mapped = prepared.map {
            mapCreation(it, selectedIds, resolver)
        }

        // Freshly mapped page items come first, followed by the creations already in the adapter,
        // in their existing order.
        val newItems = (mapped + extractCreations(currentAdapterItems))
        // When the total is exactly 1, placeholders are rebuilt from this page; otherwise the ones
        // already shown are kept and this page's placeholders are ignored.
        val keepCurrentPlaceholders = totalCreationsCount != 1

        val placeholderItems = if (keepCurrentPlaceholders) {
            currentAdapterItems.filterIsInstance<AppRunPlaceholderCardView>()
        } else {
            activePlaceholders
        }

        // Headers follow the filterFailed flag, and the trailing empty item is added only when
        // current placeholders are kept and this page produced at least one creation.
        val groupedItems = groupByDate(
            list = newItems,
            addHeaders = filterFailed,
            showEmptyView = keepCurrentPlaceholders && mapped.isNotEmpty()
        )

        // Placeholders always precede the grouped creations, and selection mode is applied last so
        // the newly mapped views get wrapped too.
        return applySelectionMode(
            placeholderItems.asSequence()
                .plus(groupedItems.asSequence())
                .toList(),
            isSelectionMode
        )
    }

    /** Optionally groups creations under date headers and appends the trailing item. */
    fun groupByDate(
        list: List<CreationView>,
        addHeaders: Boolean,
        showEmptyView: Boolean
    ): List<DelegateAdapterItem> {
        val result = mutableListOf<DelegateAdapterItem>()
        if (addHeaders) {
            // Grouping uses the device's zone and locale, so labels can change with those
            // settings.
            val zone = ZoneId.systemDefault()
            val today = LocalDate.now(zone)
            // LLLL is the standalone full month name.
            val fmtThisYear = DateTimeFormatter.ofPattern(
                "LLLL",
                Locale.getDefault()
            )
            val fmtOtherYear = DateTimeFormatter.ofPattern(
                "LLLL yyyy",
                Locale.getDefault()
            )
            val earlierText = resources.getString(R.string.date_group_earlier)

            val grouped = list.groupBy { creation ->
                val created = creation.cratedAt
                val todayText = resources.getString(R.string.date_group_today)
                val yesterday = resources.getString(R.string.date_group_yesterday)
                val thisWeek = resources.getString(R.string.date_group_this_week)
                // Any timestamp that Instant.parse rejects yields null and is grouped under the
                // earlier label.
                val datePart = runCatching {
                    val instant = Instant.parse(created)
                    instant.atZone(zone).toLocalDate()
                }.getOrNull()

                when {
                    datePart == null -> earlierText
                    datePart == today -> todayText
                    datePart == today.minusDays(1) -> yesterday
                    // dayOfWeek % 7 maps Monday to 1 and Sunday to 0, so the week starts on
                    // Sunday; for example, on a Wednesday (3) the cutoff is three days back, and
                    // dates from that Sunday on are labelled this week.
                    !datePart.isBefore(
                        today.minusDays((today.dayOfWeek.value % 7).toLong())
                    ) -> thisWeek

                    else ->
                        if (datePart.year == today.year) {
                            // Older dates in the current year show only the month; dates in other
                            // years add the four-digit year.
                            datePart.format(fmtThisYear)
                        } else {
                            datePart.format(fmtOtherYear)
                        }
                }
            }

            // groupBy keeps labels in order of first appearance and items in list order, so each
            // header sits directly above its own creations.
            grouped.forEach { (label, items) ->
                result += CreationDateHeader(
                    creationIds = items.map { it.id },
                    allSelected = items.isNotEmpty() &&
                        items.all { it.isSelected },
                    key = label,
                    title = label,
                )
                result += items
            }
        } else {
            result += list
        }

        // The empty item always goes last, after any headers.
        if (showEmptyView) result += EmptyDelegateItem()
        return result
    }

    /** Maps a stored creation to its adapter item. */
    private suspend fun mapCreation(
        creation: Creation,
        selectedIds: Set<Long>?,
        resolver: CreationModelLogoResolver
    ): CreationView {
        // A creation counts as NSFW-like through its flag, or through an error message containing
        // NSFW or moderation rules in any case.
        val nsfwLike = creation.nsfw ||
            creation.errorMessage?.contains("NSFW", ignoreCase = true) == true ||
            creation.errorMessage?.contains("moderation rules", ignoreCase = true) == true
        // Image models are known by slug, video models by api and mode.
        val toolKey = creation.tool?.key.orEmpty()
        // Video-generator items use their mode; other items use slug, falling back to model when
        // slug is null.
        val slug = if (creation.tool == ContentTypeInfo.VIDEO_GENERATOR) creation.mode else creation.slug ?: creation.model
        // A null selectedIds means nothing is selected. The blocking setting is only read for
        // NSFW-like creations, because && short-circuits.
        return creation.toView().copy(
            isSelected = creation.id in (selectedIds ?: emptySet()),
            shouldBlockNsfw = nsfwLike && interactor.getPreferencesFlow().first().nsfwContentBlocked,
            modelLogoUrl = resolver.getLogo(toolKey, slug, creation.api),
            modelName = resolver.getName(toolKey, slug, creation.api),
        )
    }
}
