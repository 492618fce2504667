/*
 * Holds the PSD search filter selection and turns it into the list of filter rows that the screen
 * renders. The private searchFilters value is the single source: applyFilterSelection and
 * onFilterChanged replace it from a section's selected options, clearFilters resets it, and
 * updateUiState reads it to rebuild the row list and publish it through uiState. Only
 * updateUiState writes data and showSkeleton, so a new selection reaches the list only after it
 * runs. onFilterChanged calls it itself when a change in one AI section alters the other. Both
 * selection handlers also turn showClearButton on.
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
import mappers.FilterMapper
import models.FilterType.FILTER_AI_EXCLUDED
import models.FilterType.FILTER_AI_ONLY
import models.FilterType.FILTER_AI_TOOL_DALLE
import models.FilterType.FILTER_AI_TOOL_MIDJOURNEY
import models.FilterType.FILTER_AI_TOOL_STABLE
import models.FilterType.FILTER_LICENSE_ALL
import models.FilterType.FILTER_LICENSE_FREE
import models.FilterType.FILTER_LICENSE_PREMIUM
import models.FilterType.FILTER_ORIENTATION_ALL
import models.FilterType.FILTER_ORIENTATION_LANDSCAPE
import models.FilterType.FILTER_ORIENTATION_PANORAMIC
import models.FilterType.FILTER_ORIENTATION_PORTRAIT
import models.FilterType.FILTER_ORIENTATION_SQUARE
import models.FilterType.FILTER_SORT_BY_RECENT
import models.FilterType.FILTER_SORT_BY_RELEVANT
import models.SearchFilters
import views.AiExcludedSection
import views.AiToolSection
import views.BooleanItem
import views.ClearColorItem
import views.ColorOption
import views.ColorSection
import views.DividerItem
import views.FilterOption
import views.FilterSection
import views.FiltersView
import views.LicenseSection
import views.OrientationSection
import views.SectionHeader
import views.SortSection
import views.ToggleItem
import wrappers.ListWrapper

/**
 * FilterMapper is the only constructor dependency; it supplies the filterSelected value and the
 * selected-state check for each option section.
 */
internal class PsdSearchFiltersViewModel(
    private val filterMapper: FilterMapper
) : ViewModel() {

    /**
     * data stays null and the skeleton shown until updateUiState first runs. None of the methods
     * here change error, so it keeps its default unless changed elsewhere.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<FilterListItem>? = null,
        val showClearButton: Boolean = false,
        val error: ErrorModel? = null,
    )

    /**
     * Mutable state stays private and is exposed read-only through uiState, so only this class's
     * methods change it. update applies each change as an atomic read-modify-write on the current
     * state.
     */
    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    /**
     * The current selection is kept outside UiState and is replaced with new copies by every
     * method here. It reaches the screen only when updateUiState rebuilds the list from it.
     */
    private var searchFilters: SearchFilters = SearchFilters()

    /**
     * Rebuilds the whole row list from searchFilters on every call and replaces data, so any
     * change to searchFilters needs a call here before it appears. Rows are appended in display
     * order. Each option section follows its SectionHeader, and DividerItem(true) rows separate
     * the groups, except that sort and license sit together with no divider between them.
     */
    fun updateUiState() {
        /**
         * The local copy shadows the field, so every row below reads the same SearchFilters value.
         * copy() is a shallow data-class copy, so the filter maps themselves are shared, not
         * duplicated.
         */
        val searchFilters = searchFilters.copy()
        val filtersList = arrayListOf<FilterListItem>()
        filtersList.add(
            SectionHeader(
                iconRes = R.drawable.ic_filled_24_sort,
                titleRes = R.string.aux_filter_sort_by,
            )
        )
        /**
         * Both filterSelected and each option's isSelected are computed by filterMapper from the
         * same sortBy map, so the section and its options read one source of selection.
         */
        filtersList.add(
            SortSection(
                filterSelected = filterMapper.selectedItems(searchFilters.sortBy),
                options = arrayListOf(
                    FilterOption(
                        label = R.string.aux_filter_sort_most_relevant,
                        option = FILTER_SORT_BY_RELEVANT,
                        isSelected = filterMapper.isSelected(
                            option = FILTER_SORT_BY_RELEVANT,
                            selectedFilters = searchFilters.sortBy
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_sort_most_recent,
                        option = FILTER_SORT_BY_RECENT,
                        isSelected = filterMapper.isSelected(
                            option = FILTER_SORT_BY_RECENT,
                            selectedFilters = searchFilters.sortBy
                        )
                    )
                )
            )
        )
        filtersList.add(
            SectionHeader(
                iconRes = R.drawable.ic_filled_24_copyright,
                titleRes = R.string.aux_filter_license_title,
            )
        )
        /**
         * License options use the dedicated isLicenseSelected check, as orientation uses
         * isOrientationSelected, while the sort and AI sections use isSelected.
         */
        filtersList.add(
            LicenseSection(
                filterSelected = filterMapper.selectedItems(searchFilters.licenseFilters),
                options = arrayListOf(
                    FilterOption(
                        label = R.string.aux_filter_all,
                        option = FILTER_LICENSE_ALL,
                        isSelected = filterMapper.isLicenseSelected(
                            type = FILTER_LICENSE_ALL,
                            selectedFilters = searchFilters.licenseFilters
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_license_header_free,
                        option = FILTER_LICENSE_FREE,
                        isSelected = filterMapper.isLicenseSelected(
                            type = FILTER_LICENSE_FREE,
                            selectedFilters = searchFilters.licenseFilters
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_license_header_premium,
                        option = FILTER_LICENSE_PREMIUM,
                        isSelected = filterMapper.isLicenseSelected(
                            type = FILTER_LICENSE_PREMIUM,
                            selectedFilters = searchFilters.licenseFilters
                        )
                    )
                )
            )
        )
        filtersList.add(DividerItem(true))
        filtersList.add(
            SectionHeader(
                iconRes = R.drawable.ic_filled_24_ai,
                titleRes = R.string.aux_filter_ai_title,
            )
        )
        /**
         * Options here are keyed by FILTER_AI_EXCLUDED and FILTER_AI_ONLY. onFilterChanged reads
         * the first key and writes the second, so these option keys must stay in step with that
         * method.
         */
        filtersList.add(
            AiExcludedSection(
                filterSelected = filterMapper.selectedItems(searchFilters.aiExcludedFilters),
                options = arrayListOf(
                    FilterOption(
                        label = R.string.aux_filter_ai_only,
                        option = FILTER_AI_EXCLUDED,
                        isSelected = filterMapper.isSelected(
                            option = FILTER_AI_EXCLUDED,
                            selectedFilters = searchFilters.aiExcludedFilters
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_ai_include,
                        option = FILTER_AI_ONLY,
                        isSelected = filterMapper.isSelected(
                            option = FILTER_AI_ONLY,
                            selectedFilters = searchFilters.aiExcludedFilters
                        )
                    )
                )
            )
        )

        filtersList.add(DividerItem(true))

        filtersList.add(
            SectionHeader(
                iconRes = R.drawable.ic_filled_24_32_midjourney_transparent,
                titleRes = R.string.aux_filter_ai_model_title,
            )
        )
        /**
         * Choosing any of these three tools makes onFilterChanged set aiExcludedFilters to
         * FILTER_AI_ONLY and rebuild the list, so the AI section above is redrawn from the new
         * map.
         */
        filtersList.add(
            AiToolSection(
                filterSelected = filterMapper.selectedItems(searchFilters.aiToolFilters),
                options = arrayListOf(
                    FilterOption(
                        label = R.string.aux_filter_ai_model_midjourney,
                        option = FILTER_AI_TOOL_MIDJOURNEY,
                        isSelected = filterMapper.isSelected(
                            option = FILTER_AI_TOOL_MIDJOURNEY,
                            selectedFilters = searchFilters.aiToolFilters
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_ai_model_stable,
                        option = FILTER_AI_TOOL_STABLE,
                        isSelected = filterMapper.isSelected(
                            option = FILTER_AI_TOOL_STABLE,
                            selectedFilters = searchFilters.aiToolFilters
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_ai_model_dalle,
                        option = FILTER_AI_TOOL_DALLE,
                        isSelected = filterMapper.isSelected(
                            option = FILTER_AI_TOOL_DALLE,
                            selectedFilters = searchFilters.aiToolFilters
                        )
                    )
                )
            )
        )

        filtersList.add(DividerItem(true))

        /**
         * ToggleItem mirrors toggleEnabled, which onFilterChanged forces to false when
         * FILTER_AI_EXCLUDED is chosen.
         */
        filtersList.add(ToggleItem(isEnabled = searchFilters.toggleEnabled))
        filtersList.add(DividerItem(true))

        filtersList.add(
            SectionHeader(
                iconRes = R.drawable.ic_filled_24_colors,
                titleRes = R.string.aux_filter_color_title,
            )
        )
        /**
         * Color is a single nullable string rather than a map. An option is selected only when its
         * label equals searchFilters.color, and the clear item is visible whenever any color is
         * set. For example, color = "blue" marks only blue and shows the clear item, and null
         * marks none and hides it. A value outside these ten labels marks none, yet still shows
         * the clear item.
         */
        filtersList.add(
            ColorSection(
                allColors = ClearColorItem(
                    isVisible = searchFilters.color != null
                ),
                selectedColor = searchFilters.color,
                colors = arrayListOf(
                    ColorOption(
                        colorValue = R.color.colorNameRed,
                        label = "red",
                        isSelected = searchFilters.color == "red"
                    ),
                    ColorOption(
                        colorValue = R.color.colorNameOrange,
                        label = "orange",
                        isSelected = searchFilters.color == "orange"
                    ),
                    ColorOption(
                        colorValue = R.color.colorNameYellow,
                        label = "yellow",
                        isSelected = searchFilters.color == "yellow"
                    ),
                    ColorOption(
                        colorValue = R.color.colorNameGreen,
                        label = "green",
                        isSelected = searchFilters.color == "green"
                    ),
                    ColorOption(
                        colorValue = R.color.colorNameCyan,
                        label = "cyan",
                        isSelected = searchFilters.color == "cyan"
                    ),
                    ColorOption(
                        colorValue = R.color.colorNameBlue,
                        label = "blue",
                        isSelected = searchFilters.color == "blue"
                    ),
                    ColorOption(
                        colorValue = R.color.colorNamePurple,
                        label = "purple",
                        isSelected = searchFilters.color == "purple"
                    ),
                    ColorOption(
                        colorValue = R.color.colorNameBlack,
                        label = "black",
                        isSelected = searchFilters.color == "black"
                    ),
                    ColorOption(
                        colorValue = R.color.colorNameGray,
                        label = "gray",
                        isSelected = searchFilters.color == "gray"
                    ),
                    ColorOption(
                        colorValue = R.color.colorNameWhite,
                        label = "white",
                        isSelected = searchFilters.color == "white"
                    )
                )
            )
        )

        filtersList.add(DividerItem(true))

        filtersList.add(
            SectionHeader(
                iconRes = R.drawable.ic_filled_24_orientation,
                titleRes = R.string.aux_filter_asset_orientation_title,
            )
        )
        /**
         * There are five options, including All, each checked against orientationFilters.
         * applyFilterSelection replaces that map when an OrientationSection is submitted.
         */
        filtersList.add(
            OrientationSection(
                filterSelected = filterMapper.selectedItems(searchFilters.orientationFilters),
                options = arrayListOf(
                    FilterOption(
                        label = R.string.aux_filter_all,
                        option = FILTER_ORIENTATION_ALL,
                        isSelected = filterMapper.isOrientationSelected(
                            type = FILTER_ORIENTATION_ALL,
                            selectedFilters = searchFilters.orientationFilters
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_orientation_landscape,
                        option = FILTER_ORIENTATION_LANDSCAPE,
                        isSelected = filterMapper.isOrientationSelected(
                            type = FILTER_ORIENTATION_LANDSCAPE,
                            selectedFilters = searchFilters.orientationFilters
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_orientation_portrait,
                        option = FILTER_ORIENTATION_PORTRAIT,
                        isSelected = filterMapper.isOrientationSelected(
                            type = FILTER_ORIENTATION_PORTRAIT,
                            selectedFilters = searchFilters.orientationFilters
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_orientation_square,
                        option = FILTER_ORIENTATION_SQUARE,
                        isSelected = filterMapper.isOrientationSelected(
                            type = FILTER_ORIENTATION_SQUARE,
                            selectedFilters = searchFilters.orientationFilters
                        )
                    ),
                    FilterOption(
                        label = R.string.aux_filter_orientation_panoramic,
                        option = FILTER_ORIENTATION_PANORAMIC,
                        isSelected = filterMapper.isOrientationSelected(
                            type = FILTER_ORIENTATION_PANORAMIC,
                            selectedFilters = searchFilters.orientationFilters
                        )
                    )
                )
            )
        )

        filtersList.add(DividerItem(true))
        /**
         * BooleanItem is the last row and mirrors booleanEnabled. Among these methods only
         * clearFilters, by rebuilding SearchFilters, can change that field.
         */
        filtersList.add(BooleanItem(isEnabled = searchFilters.booleanEnabled))

        /**
         * The assembled list is passed through ListWrapper.Content, and its value becomes the new
         * data.
         */
        val items = ListWrapper.Content(filtersList).value
        /**
         * Data is replaced and the skeleton hidden; showClearButton and error keep their current
         * values.
         */
        uiStateFlow.update {
            it.copy(
                showSkeleton = false,
                data = items
            )
        }
    }

    /**
     * Stores a submitted section's selection without rebuilding the list, so updateUiState has to
     * run before the rows reflect it. Only sort, license, FilterSection and orientation are
     * handled here; the AI sections go through onFilterChanged.
     */
    fun applyFilterSelection(filtersView: FiltersView) {
        // Each selected option becomes a key mapped to true, and duplicates collapse into one key.
        // With no selection the map is empty, so that filter ends up with nothing selected. For
        // example, selectedOptions() returning [FILTER_LICENSE_FREE] yields licenseFilters =
        // {FILTER_LICENSE_FREE: true}.
        val selectedMap = filtersView.selectedOptions().associateWith { true }
        // Branches are tried top to bottom, and the first matching type wins. Any other view type,
        // including the AI and color sections, leaves searchFilters as it was.
        searchFilters = when (filtersView) {
            is SortSection -> searchFilters.copy(sortBy = selectedMap)
            is LicenseSection -> searchFilters.copy(licenseFilters = selectedMap)
            is FilterSection -> searchFilters.copy(filterOptions = selectedMap)
            is OrientationSection -> searchFilters.copy(orientationFilters = selectedMap)
            else -> searchFilters
        }
        // The clear button turns on after every call, even when the selection came back empty or
        // the view type matched no branch.
        uiStateFlow.update { it.copy(showClearButton = true) }
    }

    /**
     * Handles the two AI sections, whose selections depend on each other. needRefresh records
     * whether the change also rewrote another section's field, and only then is the list rebuilt
     * at the end.
     */
    fun onFilterChanged(filtersView: FiltersView) {
        var needRefresh = false
        val selectedMap = filtersView.selectedOptions().associateWith { true }
        searchFilters = when (filtersView) {
            is AiExcludedSection -> {
                // Only the FILTER_AI_EXCLUDED key decides this branch. Selecting FILTER_AI_ONLY
                // alone takes the else path, which stores the map without a rebuild.
                val isAiOnly = selectedMap[FILTER_AI_EXCLUDED] == true
                if (isAiOnly) {
                    // Excluding AI content also clears the AI tool selection and the toggle.
                    needRefresh = true
                    searchFilters.copy(
                        aiExcludedFilters = selectedMap,
                        aiToolFilters = mutableMapOf(),
                        toggleEnabled = false
                    )
                } else {
                    searchFilters.copy(aiExcludedFilters = selectedMap)
                }
            }

            is AiToolSection -> {
                // Picking any AI tool switches the AI filter to AI-only content.
                needRefresh = true
                searchFilters.copy(
                    aiToolFilters = selectedMap,
                    aiExcludedFilters = if (selectedMap.isNotEmpty()) {
                        // A non-empty tool selection replaces the AI map with FILTER_AI_ONLY
                        // alone. For example, picking FILTER_AI_TOOL_DALLE gives aiExcludedFilters
                        // = {FILTER_AI_ONLY: true}. Clearing every tool keeps the previous AI map,
                        // although the list is still rebuilt.
                        mutableMapOf(FILTER_AI_ONLY to true)
                    } else {
                        searchFilters.aiExcludedFilters
                    }
                )
            }

            else -> {
                // Any other view type keeps the selection as it is. The clear button is still
                // turned on below, but no rebuild happens.
                searchFilters.copy()
            }
        }
        uiStateFlow.update { it.copy(showClearButton = true) }
        // The rebuild keeps the showClearButton value just set, because updateUiState copies only
        // showSkeleton and data into the state.
        if (needRefresh) updateUiState()
    }

    /**
     * The parameter shadows the field, so this checks the value passed in, not this ViewModel's
     * current selection. null gives false. Otherwise the filters must be non-empty by their own
     * isEmpty and must also differ from a default SearchFilters() under data-class equality.
     */
    fun hasActiveFilters(searchFilters: SearchFilters?): Boolean =
        searchFilters != null && !searchFilters.isEmpty() && searchFilters != SearchFilters()

    fun clearFilters() {
        // Every field returns to its SearchFilters default except sortOrder, which carries over.
        // uiState is not touched here, so the rows and the clear button keep their values until
        // updateUiState or another state update runs.
        searchFilters = SearchFilters(
            sortOrder = searchFilters.sortOrder
        )
    }
}
