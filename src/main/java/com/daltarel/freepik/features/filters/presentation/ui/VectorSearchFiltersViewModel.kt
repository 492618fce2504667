/*
 * Turns a held SearchFilters value into the rows of a filter screen and publishes them through a
 * StateFlow of UiState. Screen events come in through applySearchFilters and applyFilterView. Each
 * of these replaces one category of the held filters with the options a section reports as
 * selected, then shows the clear button. buildFilterItems reads the held filters and rebuilds
 * every row, so a change is only visible after it runs. applyFilterView calls it when one AI
 * choice changes another, while resetFilters and applySearchFilters leave the rebuild to the
 * caller.
 */
package com.daltarel.freepik.features.filters.presentation.ui

import androidx.lifecycle.ViewModel
import com.daltarel.freepik.R
import errors.AppError
import filterhelpers.FilterStateHelper
import filtermodels.FilterType
import filtermodels.SearchFilters
import filterviews.AiExcludedSection
import filterviews.AiToolSection
import filterviews.BooleanItem
import filterviews.ClearColorItem
import filterviews.ColorOption
import filterviews.ColorSection
import filterviews.DividerItem
import filterviews.FilterOption
import filterviews.FilterSection
import filterviews.FiltersView
import filterviews.LicenseSection
import filterviews.OrientationSection
import filterviews.SectionHeader
import filterviews.SortSection
import filterviews.ToggleItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import listitems.ListItem
import wrappers.ListWrapper

class VectorSearchFiltersViewModel(
    private val filtersUseCase: FilterStateHelper
) : ViewModel() {

    /**
     * Starts in a loading state, with the skeleton shown and data null until the first
     * buildFilterItems call; the methods here never set error.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<ListItem>? = null,
        val showClearButton: Boolean = false,
        val error: AppError? = null
    )

    /**
     * Private mutable holder; every change goes through update with copy, so fields not named in a
     * copy keep their previous values.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Holds the whole current selection; it is reassigned with a new copy on each change rather
     * than edited field by field.
     */
    private var searchFilters: SearchFilters = SearchFilters()

    /**
     * Checks the argument, not the held searchFilters. Null gives false; otherwise the filters
     * count as active only when not flagged as cleared and not equal to a freshly built default
     * SearchFilters. So a value left at its defaults reports false even when isCleared is false.
     */
    fun hasActiveFilters(filters: SearchFilters?): Boolean {
        return filters?.let { !it.isCleared && it != SearchFilters() } == true
    }

     fun buildFilterItems() {

        // Works on a snapshot so that every row in one build reads the same values.
        val b_ = searchFilters.copy()

        val items = mutableListOf<ListItem>()

        // Rows are added in a fixed order that the list shows as is: sort, license, AI exclusion,
        // AI tools, the aiOnly toggle, color, orientation and the isExclusive switch, with a
        // divider between groups from license onward. Each section gets its keys from selectedKeys
        // of its map, and each option gets its checked flag from a per-key lookup in the same map.
        items.add(SectionHeader(R.drawable.freepik_ic_sliders, R.string.filters_sort_by))
        items.add(
            SortSection(
                keys = FilterStateHelper.selectedKeys(b_.sortBy),
                options = arrayListOf(
                    FilterOption(
                        name = R.string.filters_sort_by_relevant,
                        key = FilterType.FILTER_SORT_BY_RELEVANT,
                        checked = FilterStateHelper.isSortSelected(FilterType.FILTER_SORT_BY_RELEVANT, b_.sortBy)
                    ),
                    FilterOption(
                        name = R.string.filters_sort_by_recent,
                        key = FilterType.FILTER_SORT_BY_RECENT,
                        checked = FilterStateHelper.isSortSelected(FilterType.FILTER_SORT_BY_RECENT, b_.sortBy)
                    )

                )

            )
        )

        items.add(SectionHeader(R.drawable.freepik_ic_license, R.string.filters_license))
        items.add(
            LicenseSection(
                keys = FilterStateHelper.selectedKeys(b_.license),
                options = arrayListOf(
                    FilterOption(
                        name = R.string.filters_all,
                        key = FilterType.FILTER_LICENSE_ALL,
                        checked = FilterStateHelper.isLicenseSelected(FilterType.FILTER_LICENSE_ALL, b_.license)
                    ),
                    FilterOption(
                        name = R.string.filters_free,
                        key = FilterType.FILTER_LICENSE_FREE,
                        checked = FilterStateHelper.isLicenseSelected(FilterType.FILTER_LICENSE_FREE, b_.license)
                    ),
                    FilterOption(
                        name = R.string.filters_premium,
                        key = FilterType.FILTER_LICENSE_PREMIUM,
                        checked = FilterStateHelper.isLicenseSelected(FilterType.FILTER_LICENSE_PREMIUM, b_.license)
                    )

                )

            )
        )
        items.add(DividerItem(isEnabledDivider = true))

        items.add(SectionHeader(R.drawable.freepik_ic_exclude, R.string.filters_excluded_ia))
        items.add(
            AiExcludedSection(
                keys = FilterStateHelper.selectedKeys(b_.aiExcluded),
                options = arrayListOf(
                    FilterOption(
                        name = R.string.filters_exclude_from_ai,
                        key = FilterType.FILTER_AI_EXCLUDED,
                        checked = FilterStateHelper.isSortSelected(FilterType.FILTER_AI_EXCLUDED, b_.aiExcluded)
                    ),
                    FilterOption(
                        name = R.string.filters_only_ai,
                        key = FilterType.FILTER_AI_ONLY,
                        checked = FilterStateHelper.isSortSelected(FilterType.FILTER_AI_ONLY, b_.aiExcluded)
                    )
                )
            )
        )
        items.add(DividerItem(isEnabledDivider = true))

        items.add(SectionHeader(R.drawable.freepik_ic_tools, R.string.filters_ia_tools))
        items.add(
            AiToolSection(
                keys = FilterStateHelper.selectedKeys(b_.aiTools),
                options = arrayListOf(
                    FilterOption(
                        name = R.string.filters_ai_tool_midjourney,
                        key = FilterType.FILTER_AI_TOOL_MIDJOURNEY,
                        checked = FilterStateHelper.isSortSelected(FilterType.FILTER_AI_TOOL_MIDJOURNEY, b_.aiTools)
                    ),
                    FilterOption(
                        name = R.string.filters_ai_tool_stable_diffusion,
                        key = FilterType.FILTER_AI_TOOL_STABLE,
                        checked = FilterStateHelper.isSortSelected(FilterType.FILTER_AI_TOOL_STABLE, b_.aiTools)
                    ),
                    FilterOption(
                        name = R.string.filters_ai_tool_freepik,
                        key = FilterType.FILTER_AI_TOOL_DALLE,
                        checked = FilterStateHelper.isSortSelected(FilterType.FILTER_AI_TOOL_DALLE, b_.aiTools)
                    )
                )
            )
        )
        items.add(DividerItem(isEnabledDivider = true))

        // The aiOnly flag has its own toggle row, apart from the AI exclusion options;
        // applyFilterView clears it when exclusion from AI is chosen.
        items.add(
            ToggleItem(checked = b_.aiOnly)
        )
        items.add(DividerItem(isEnabledDivider = true))

        items.add(SectionHeader(R.drawable.freepik_ic_pallet, R.string.filters_color))

        // Color is a single optional string, not a map. The clear row is checked whenever any
        // color is set, and an option is checked only on an exact string match. With color "blue"
        // only the blue option and the clear row are checked; with null nothing is; a string
        // outside the ten keys checks the clear row but no option.
        val colorSection = ColorSection(
            clear = ClearColorItem(checked = b_.color != null),
            selectedColor = b_.color,
            colors = arrayListOf(
                ColorOption(
                    color = R.color.red,
                    key = "red",
                    checked = b_.color == "red"
                ),
                ColorOption(
                    color = R.color.orange,
                    key = "orange",
                    checked = b_.color == "orange"
                ),
                ColorOption(
                    color = R.color.yellow,
                    key = "yellow",
                    checked = b_.color == "yellow"
                ),
                ColorOption(
                    color = R.color.green,
                    key = "green",
                    checked = b_.color == "green"
                ),
                ColorOption(
                    color = R.color.cyan,
                    key = "cyan",
                    checked = b_.color == "cyan"
                ),
                ColorOption(
                    color = R.color.blue,
                    key = "blue",
                    checked = b_.color == "blue"
                ),
                ColorOption(
                    color = R.color.purple,
                    key = "purple",
                    checked = b_.color == "purple"
                ),
                ColorOption(
                    color = R.color.black,
                    key = "black",
                    checked = b_.color == "black"
                ),
                ColorOption(
                    color = R.color.gray,
                    key = "gray",
                    checked = b_.color == "gray"
                ),
                ColorOption(
                    color = R.color.white,
                    key = "white",
                    checked = b_.color == "white"
                )
            )
        )
        items.add(colorSection)
        items.add(DividerItem(isEnabledDivider = true))

        items.add(SectionHeader(R.drawable.freepik_ic_orientation, R.string.filters_orientation))
        items.add(
            OrientationSection(
                keys = FilterStateHelper.selectedKeys(b_.orientation),
                options = arrayListOf(
                    FilterOption(
                        name = R.string.filters_all,
                        key = FilterType.FILTER_ORIENTATION_ALL,
                        checked = FilterStateHelper.isOrientationSelected(FilterType.FILTER_ORIENTATION_ALL, b_.orientation)
                    ),
                    FilterOption(
                        name = R.string.filters_landscape,
                        key = FilterType.FILTER_ORIENTATION_LANDSCAPE,
                        checked = FilterStateHelper.isOrientationSelected(FilterType.FILTER_ORIENTATION_LANDSCAPE, b_.orientation)
                ),
                    FilterOption(
                        name = R.string.filters_portrait,
                        key = FilterType.FILTER_ORIENTATION_PORTRAIT,
                        checked = FilterStateHelper.isOrientationSelected(FilterType.FILTER_ORIENTATION_PORTRAIT, b_.orientation)
                ),
                    FilterOption(
                        name = R.string.filters_square,
                        key = FilterType.FILTER_ORIENTATION_SQUARE,
                        checked = FilterStateHelper.isOrientationSelected(FilterType.FILTER_ORIENTATION_SQUARE, b_.orientation)
                ),
                    FilterOption(
                        name = R.string.filters_panoramic,
                        key = FilterType.FILTER_ORIENTATION_PANORAMIC,
                        checked = FilterStateHelper.isOrientationSelected(FilterType.FILTER_ORIENTATION_PANORAMIC, b_.orientation)
                )
                )
            )
        )
        items.add(DividerItem(isEnabledDivider = true))

        // Last row, with no divider after it.
        items.add(
            BooleanItem(checked = b_.isExclusive)
        )

        // Data is replaced and the skeleton hidden; showClearButton and error keep their current
        // values.
        _uiState.update {
            it.copy(
                showSkeleton = false,
                data = ListWrapper.ListBox(items).value
            )
        }
    }

    /**
     * Changes only the held filters and leaves the UI state untouched, so buildFilterItems must
     * run afterwards for the list to show the reset.
     */
    fun resetFilters(){
        // Only the sort order survives a reset
        searchFilters = SearchFilters(
            sortOrder = searchFilters.sortOrder
        )
    }

    fun applySearchFilters(filter: FiltersView) {
        // Selected keys become a map with true values; unselected keys are left out rather than
        // stored as false. For example, a selection of FILTER_LICENSE_FREE gives a map of
        // FILTER_LICENSE_FREE to true.
        val options = filter.selectedOptions().associateWith { true }

        // Each branch replaces the whole map of one category, dropping its earlier keys. In a when
        // with is checks the first matching branch wins, and any other section type leaves the
        // filters as they were.
        searchFilters = when(filter){
            is FilterSection -> {
                searchFilters.copy(
                    filters = options
                )
            }
            is OrientationSection -> {
                searchFilters.copy(
                    orientation = options
                )
            }
            is LicenseSection -> {
                searchFilters.copy(
                    license = options
                )
            }
            is SortSection -> {
                searchFilters.copy(
                    sortBy = options
                )
            }
            else -> searchFilters
        }

        // The clear button is shown after every call, even when the section type changed nothing;
        // the list is not rebuilt here.
        _uiState.update {
            it.copy(
                showClearButton = true
            )
        }
    }

    /**
     * Handles the two AI sections, whose choices affect each other. It rebuilds the list only when
     * a change in one section alters the stored values behind another.
     */
    fun applyFilterView(filter: FiltersView) {

        val options = filter.selectedOptions().associateWith { true }
        // Set inside the when branches and read after the state update.
        var refresh = false

        searchFilters = when (filter) {
            is AiExcludedSection -> {
                // A missing key counts as off, since the map lookup then returns null.
                val switchToggleIsOn = options[FilterType.FILTER_AI_EXCLUDED] == true

                // Without the exclude option nothing else changes, so the rows already shown stay
                // correct and no rebuild is needed.
                if (!switchToggleIsOn) {
                    searchFilters.copy(aiExcluded = options)
                } else {
                    // Excluding AI content drops any chosen AI tools and the aiOnly flag, so the
                    // tool and toggle rows must be redrawn.
                    refresh = true
                    searchFilters.copy(
                        aiExcluded = options,
                        aiTools = mutableMapOf(),
                        aiOnly = false
                    )
                }
            }
            is AiToolSection -> {
                // Always rebuilds, since the exclusion row may change with the tool choice.
                refresh = true
                // Choosing any AI tool switches the AI filter to AI-only
                val excludedOptions = if (options.isNotEmpty()){
                    // For example, choosing FILTER_AI_TOOL_MIDJOURNEY stores aiTools as MIDJOURNEY
                    // to true and aiExcluded as FILTER_AI_ONLY to true, replacing an earlier
                    // exclude choice.
                    mapOf(
                        FilterType.FILTER_AI_ONLY to true
                    )
                } else {
                    // Clearing every tool keeps whatever exclusion choice was stored before.
                    searchFilters.aiExcluded
                }
                searchFilters.copy(
                    aiTools = options,
                    aiExcluded = excludedOptions
                )
            }
            else -> {
                // Other section types keep the same values.
                searchFilters.copy()
            }
        }

        // Runs before the rebuild, and buildFilterItems copies the current state, so the clear
        // button stays shown afterwards.
        _uiState.update {
            it.copy(showClearButton = true)
        }

        // Rebuilding reads searchFilters, which already holds the new values at this point.
        if (refresh) {
            buildFilterItems()
        }
    }
}
