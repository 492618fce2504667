/*
 * Builds the rows of a photo search filter screen from the user's current SearchFilters and
 * publishes them to the UI through a read-only StateFlow of UiState. The private searchFilters
 * value is the single source for every row's selection state, and it is replaced, never edited in
 * place. The view reports user actions back through onFilterToggled and onFilterSelected, which
 * rewrite that value. Only the AI-related toggles also rebuild the list through updateUiState.
 * clearFilters resets the filters, but the published list stays as it is until updateUiState is
 * called again.
 */
package com.daltarel.freepik.features.filters.presentation.ui

import androidx.lifecycle.ViewModel
import com.daltarel.freepik.R
import errors.ErrorModel
import items.FilterListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import mapper.FilterMapper
import model.FilterOption
import model.SearchFilters
import views.AiExcludedSection
import views.AiToolSection
import views.BooleanItem
import views.ClearColorItem
import views.ColorOption
import views.ColorSection
import views.DividerItem
import views.FilterOptionItem
import views.FilterSection
import views.FiltersView
import views.LicenseSection
import views.OrientationSection
import views.SectionHeader
import views.SortSection
import views.ToggleItem
import wrappers.ListWrapper

class PhotoSearchFiltersViewModel(
    private val repository: FilterMapper
) : ViewModel() {

    /**
     * Screen state: showSkeleton starts true and stays true until the first updateUiState call,
     * data stays null until then, and showClearButton stays false until either filter callback
     * runs.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<FilterListItem>? = null,
        val showClearButton: Boolean = false,
        val error: ErrorModel? = null
    )

    /**
     * Private mutable backing flow; only this class writes it, while observers read the StateFlow
     * exposed below.
     */
    private val uiState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> =
        uiState.asStateFlow()

    // Holds the current searchFilters made by the user
    private var searchFilters: SearchFilters = SearchFilters()

    /**
     * Reads only its argument, not this ViewModel's state. It is true only when the filters are
     * non-null, not isEmpty, and differ from a default SearchFilters(). For example, null gives
     * false, and SearchFilters() gives false whatever isEmpty says.
     */
    fun hasActiveFilters(filters: SearchFilters?): Boolean {
        return filters != null && !filters.isEmpty && filters != SearchFilters()
    }

    /**
     * Rebuilds the whole list on every call, in a fixed order: sort, license, AI generated, AI
     * tool, AI toggle, color, people, orientation, safe search. Dividers come between them, except
     * between sort and license. Since positions never change, the list can be rebuilt from scratch
     * after any filter change.
     */
    fun updateUiState() {
        // Every section below reads from this one snapshot, so all rows in one build agree on the
        // same filter state.
        val filters: SearchFilters = searchFilters.copy()
        val listToReturn = mutableListOf<FilterListItem>()

        // Filters to include
        listToReturn.add(
            SectionHeader(
                R.drawable.ic_sort,
                R.string.sort_by
            )
        )

        // The section's options come from FilterMapper.optionsOf on the stored sortBy map. Each
        // row's isSelected comes from FilterMapper.isSelected for that row's FilterOption, so a
        // row is marked only when the stored map says so.
        val sortByFilter = filters.sortBy
        listToReturn.add(
            SortSection(
                options = FilterMapper.optionsOf(sortByFilter),
                optionList = mutableListOf(
                    FilterOptionItem(
                        textRes = R.string.relevant,
                        selectPrefixTrackEvent = FilterOption.FILTER_SORT_BY_RELEVANT,
                        isSelected = FilterMapper.isSelected(FilterOption.FILTER_SORT_BY_RELEVANT,
                            sortByFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.recent,
                        selectPrefixTrackEvent = FilterOption.FILTER_SORT_BY_RECENT,
                        isSelected = FilterMapper.isSelected(FilterOption.FILTER_SORT_BY_RECENT,
                            sortByFilter)
                    )
                )
            )
        )

        listToReturn.add(
            SectionHeader(
                R.drawable.ic_license,
                R.string.content_license
            )
        )
        // License rows use FilterMapper.isLicenseSelected instead of isSelected, as do people and
        // orientation, each of which has an "all" row next to the specific ones.
        val licenseFilter = filters.licenses
        listToReturn.add(
            LicenseSection(
                options = FilterMapper.optionsOf(licenseFilter),
                optionList = mutableListOf(
                    FilterOptionItem(
                        textRes = R.string.all,
                        selectPrefixTrackEvent = FilterOption.FILTER_LICENSE_ALL,
                        isSelected = FilterMapper.isLicenseSelected(FilterOption.FILTER_LICENSE_ALL,
                            licenseFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.license_free,
                        selectPrefixTrackEvent = FilterOption.FILTER_LICENSE_FREE,
                        isSelected = FilterMapper.isLicenseSelected(FilterOption.FILTER_LICENSE_FREE,
                            licenseFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.license_premium,
                        selectPrefixTrackEvent = FilterOption.FILTER_LICENSE_PREMIUM,
                        isSelected = FilterMapper.isLicenseSelected(FilterOption.FILTER_LICENSE_PREMIUM,
                            licenseFilter)
                    )
                )
            )
        )

        // Section separators; DividerItem is always built with true here.
        listToReturn.add(DividerItem(true))

        listToReturn.add(
            SectionHeader(
                R.drawable.ic_ai_generated,
                R.string.ai_generated
            )
        )
        // The exclude and only rows are both derived from aiExcluded, which onFilterToggled
        // rewrites when either this section or the AI tool section changes.
        val generatedFilter = filters.aiExcluded

        listToReturn.add(
            AiExcludedSection(
                options = FilterMapper.optionsOf(generatedFilter),
                optionList = mutableListOf(
                    FilterOptionItem(
                        textRes = R.string.ai_generated_exclude,
                        selectPrefixTrackEvent = FilterOption.FILTER_AI_EXCLUDED,
                        isSelected = FilterMapper.isSelected(FilterOption.FILTER_AI_EXCLUDED,
                            generatedFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.ai_generated_only,
                        selectPrefixTrackEvent = FilterOption.FILTER_AI_ONLY,
                        isSelected = FilterMapper.isSelected(FilterOption.FILTER_AI_ONLY,
                            generatedFilter)
                    )
                )
            )
        )

        listToReturn.add(DividerItem(true))

        listToReturn.add(
            SectionHeader(
                R.drawable.ic_ai_tool_badge,
                R.string.ai_tool_badge
            )
        )
        // The tool rows show aiTools, which onFilterToggled empties whenever the exclude-AI option
        // becomes active.
        val toolFilters = filters.aiTools

        listToReturn.add(
            AiToolSection(
                options = FilterMapper.optionsOf(toolFilters),
                optionList = mutableListOf(
                    FilterOptionItem(
                        textRes = R.string.ai_tool_midjourney,
                        selectPrefixTrackEvent = FilterOption.FILTER_AI_TOOL_MIDJOURNEY,
                        isSelected = FilterMapper.isSelected(FilterOption.FILTER_AI_TOOL_MIDJOURNEY,
                            toolFilters)
                    ),
                    FilterOptionItem(
                        textRes = R.string.ai_tool_stable,
                        selectPrefixTrackEvent = FilterOption.FILTER_AI_TOOL_STABLE,
                        isSelected = FilterMapper.isSelected(FilterOption.FILTER_AI_TOOL_STABLE,
                            toolFilters)
                    ),
                    FilterOptionItem(
                        textRes = R.string.ai_tool_dalle,
                        selectPrefixTrackEvent = FilterOption.FILTER_AI_TOOL_DALLE,
                        isSelected = FilterMapper.isSelected(FilterOption.FILTER_AI_TOOL_DALLE,
                            toolFilters)
                    )
                )
            )
        )

        listToReturn.add(DividerItem(true))

        // The toggle row reflects excludeAi, which onFilterToggled forces to false when
        // FILTER_AI_EXCLUDED is chosen.
        val toggleFilter = filters.excludeAi
        listToReturn.add(
            ToggleItem(
                isSelected = toggleFilter,
            )
        )

        listToReturn.add(DividerItem(true))

        listToReturn.add(
            SectionHeader(
                R.drawable.ic_color,
                R.string.color
            )
        )

        // Color is stored as a single nullable name, not a map. The clear row is enabled only when
        // a color is set, and that same name is passed as colorClearSectionStringId.
        val colorSectionFilter = filters.color
        // Each option is selected by exact, case-sensitive string equality. With color "blue" only
        // the blue row is marked, and a stored "Blue" would mark none while still enabling the
        // clear row.
        listToReturn.add(
            ColorSection(
                clearItem = ClearColorItem(colorSectionFilter != null),
                colorClearSectionStringId = colorSectionFilter,
                colorOptions = mutableListOf(
                    ColorOption(
                        colorRes = R.color.freepik_red,
                        colorName = "red",
                        isSelected = colorSectionFilter == "red"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_orange,
                        colorName = "orange",
                        isSelected = colorSectionFilter == "orange"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_pink,
                        colorName = "pink",
                        isSelected = colorSectionFilter == "pink"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_yellow,
                        colorName = "yellow",
                        isSelected = colorSectionFilter == "yellow"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_green,
                        colorName = "green",
                        isSelected = colorSectionFilter == "green"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_cyan,
                        colorName = "cyan",
                        isSelected = colorSectionFilter == "cyan"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_blue,
                        colorName = "blue",
                        isSelected = colorSectionFilter == "blue"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_purple,
                        colorName = "purple",
                        isSelected = colorSectionFilter == "purple"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_black,
                        colorName = "black",
                        isSelected = colorSectionFilter == "black"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_black_ui_90,
                        colorName = "gray",
                        isSelected = colorSectionFilter == "gray"
                    ),
                    ColorOption(
                        colorRes = R.color.freepik_white,
                        colorName = "white",
                        isSelected = colorSectionFilter == "white"
                    )
                )
            )
        )

        listToReturn.add(DividerItem(true))

        listToReturn.add(
            SectionHeader(
                R.drawable.ic_people,
                R.string.people
            )
        )
        // People rows use the generic FilterSection type, so onFilterSelected maps any
        // FilterSection back to the people field.
        val peopleFilter = filters.people

        listToReturn.add(
            FilterSection(
                options = FilterMapper.optionsOf(peopleFilter),
                optionList = mutableListOf(
                    FilterOptionItem(
                        textRes = R.string.all,
                        selectPrefixTrackEvent = FilterOption.FILTER_PEOPLE_ALL,
                        isSelected = FilterMapper.isPeopleSelected(FilterOption.FILTER_PEOPLE_ALL,
                            peopleFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.people_excluded,
                        selectPrefixTrackEvent = FilterOption.FILTER_PEOPLE_EXCLUDED,
                        isSelected = FilterMapper.isPeopleSelected(FilterOption.FILTER_PEOPLE_EXCLUDED,
                            peopleFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.people_included,
                        selectPrefixTrackEvent = FilterOption.FILTER_PEOPLE_INCLUDED,
                        isSelected = FilterMapper.isPeopleSelected(FilterOption.FILTER_PEOPLE_INCLUDED,
                            peopleFilter)
                    )
                )
            )
        )

        listToReturn.add(DividerItem(true))

        listToReturn.add(
            SectionHeader(
                R.drawable.ic_orientation,
                R.string.orientation
            )
        )

        val orientationFilter = filters.orientation
        listToReturn.add(
            OrientationSection(
                options = FilterMapper.optionsOf(orientationFilter),
                optionList = mutableListOf(
                    FilterOptionItem(
                        textRes = R.string.all,
                        selectPrefixTrackEvent = FilterOption.FILTER_ORIENTATION_ALL,
                        isSelected = FilterMapper.isOrientationSelected(FilterOption.FILTER_ORIENTATION_ALL,
                            orientationFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.orientation_landscape,
                        selectPrefixTrackEvent = FilterOption.FILTER_ORIENTATION_LANDSCAPE,
                        isSelected = FilterMapper.isOrientationSelected(FilterOption.FILTER_ORIENTATION_LANDSCAPE,
                            orientationFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.orientation_portrait,
                        selectPrefixTrackEvent = FilterOption.FILTER_ORIENTATION_PORTRAIT,
                        isSelected = FilterMapper.isOrientationSelected(FilterOption.FILTER_ORIENTATION_PORTRAIT,
                            orientationFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.orientation_square,
                        selectPrefixTrackEvent = FilterOption.FILTER_ORIENTATION_SQUARE,
                        isSelected = FilterMapper.isOrientationSelected(FilterOption.FILTER_ORIENTATION_SQUARE,
                            orientationFilter)
                    ),
                    FilterOptionItem(
                        textRes = R.string.orientation_panoramic,
                        selectPrefixTrackEvent = FilterOption.FILTER_ORIENTATION_PANORAMIC,
                        isSelected = FilterMapper.isOrientationSelected(FilterOption.FILTER_ORIENTATION_PANORAMIC,
                            orientationFilter)
                    )
                )
            )
        )

        listToReturn.add(DividerItem(true))

        // Safe search is the last row, with no divider after it.
        val booleanFilter = filters.safeSearch
        listToReturn.add(
            BooleanItem(
                isSelected = booleanFilter
            )
        )

        // Filters to include finished
        uiState.update {
            it.copy(
                showSkeleton = false,
                data = ListWrapper.ListBox(listToReturn).value
            )
        }
    }

    /**
     * Handles multi-choice sections. Every option the section reports becomes a key mapped to
     * true, so inactive options are absent from the map rather than stored as false.
     */
    fun onFilterToggled(filtersView: FiltersView) {
        // Duplicate options collapse to one key, and a section reporting no options yields an
        // empty map.
        val isActive = filtersView.options().associateWith { true }

        // Set only when this change also alters another section's stored state, so the list must
        // be rebuilt to show that.
        var invalidate = false
        searchFilters = when(filtersView) {
            is AiExcludedSection -> {
                // Example: the section reports [FILTER_AI_EXCLUDED]. Then aiExcluded becomes
                // {FILTER_AI_EXCLUDED: true}, aiTools is emptied and excludeAi becomes false, and
                // the rebuild shows the tool rows and the toggle as unselected.
                if (isActive[FilterOption.FILTER_AI_EXCLUDED] == true) {
                    invalidate = true
                    searchFilters.copy(
                        aiExcluded = isActive,
                        aiTools = mutableMapOf(),
                        excludeAi = false
                    )
                } else {
                    // Choosing only-AI, or clearing the section, touches nothing else, so no
                    // rebuild happens here.
                    searchFilters.copy(
                        aiExcluded = isActive
                    )
                }

            }
            is AiToolSection -> {
                // Picking any tool forces aiExcluded to AI-only and drops an exclude choice. For
                // example, picking DALLE gives aiExcluded {FILTER_AI_ONLY: true}. With no tool
                // active, the stored aiExcluded is kept unchanged.
                val cleanIsExcluded: Map<FilterOption, Boolean>? = if (isActive.isNotEmpty()) {
                    hashMapOf(
                        FilterOption.FILTER_AI_ONLY to true
                    )
                } else {  // Safeguard when we don't have any active option
                    searchFilters.aiExcluded
                }

                // Tool changes always rebuild, because aiExcluded may have changed under the other
                // section.
                invalidate = true

                searchFilters.copy(
                    aiTools = isActive,
                    aiExcluded = cleanIsExcluded
                )
            }
            else -> {
                // Other view types leave the filter values unchanged, but the clear button is
                // still shown below.
                searchFilters.copy()
            }
        }

        // Runs on every call, even when no filter value changed, and nothing in the shown code
        // sets it back to false.
        uiState.update {
            it.copy(
                showClearButton = true
            )
        }

        // Rebuilding after searchFilters has been reassigned makes the new list read the updated
        // value.
        if(invalidate) updateUiState()
    }

    /**
     * Handles the sort, license, people and orientation sections by replacing that field with the
     * map of reported options. It never calls updateUiState, so the list is not rebuilt for these
     * changes.
     */
    fun onFilterSelected(filtersView: FiltersView) {
        // Same conversion as in onFilterToggled: reported options map to true, and absent means
        // inactive.
        val isActive = filtersView.options().associateWith { true }

        searchFilters = when(filtersView) {
            is SortSection -> {
                searchFilters.copy(
                    sortBy = isActive
                )
            }
            is LicenseSection -> {
                searchFilters.copy(
                    licenses = isActive
                )
            }
            is FilterSection -> {
                searchFilters.copy(
                    people = isActive
                )
            }
            is OrientationSection -> {
                searchFilters.copy(
                    orientation = isActive
                )
            }
            else -> {
                // Unlisted view types keep the current value unchanged.
                searchFilters
            }
        }

        // As in onFilterToggled, any selection shows the clear button, even for view types that
        // changed nothing.
        uiState.update {
            it.copy(
                showClearButton = true
            )
        }
    }

    /**
     * Resets every filter to its default but carries mediaType over. It changes neither uiState
     * nor showClearButton, so the list shows the old selections until updateUiState runs.
     */
    fun clearFilters() {
        searchFilters = SearchFilters(mediaType = searchFilters.mediaType)
    }
}
