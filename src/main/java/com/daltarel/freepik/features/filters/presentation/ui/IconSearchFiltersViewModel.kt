/*
 * Builds and holds the filter sheet for icon searches. The current choice lives in searchFilters,
 * a SearchFilters value with license, color and shape maps. updateSelectedFilters replaces one of
 * those maps with the options from the section the user edited. updateFilterItems turns the whole
 * value into a list of section headers and sections and publishes it through uiState. The two
 * steps are separate: changing a selection only flips showClearButton, so the visible list
 * reflects new choices only after updateFilterItems runs again.
 */
package com.daltarel.freepik.features.filters.presentation.ui

import com.daltarel.freepik.R
import filter.FilterOption
import filter.SearchFilters
import filterdata.FilterRepository
import filterdata.isSelected
import filterdata.toOptionList
import filterview.ColorSection
import filterview.FiltersView
import filterview.LicenseSection
import filterview.SectionFilterOption
import filterview.SectionHeader
import filterview.ShapeSection
import errors.ErrorModel
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import listitem.FilterListItem
import wrapper.ListWrapper

/**
 * Icon search filter view model created by Hilt. Every state change goes through
 * mutableUiState.update. The filter choice is kept outside UiState, in the public mutable
 * searchFilters field, so a caller can also assign it directly before asking for the list to be
 * rebuilt.
 */
@HiltViewModel
class IconSearchFiltersViewModel
@Inject
constructor(private val filterRepository: FilterRepository) : ViewModel() {

    // Starts with showSkeleton true, data null and showClearButton false. The screen therefore
    // shows a skeleton until updateFilterItems first runs, and no clear button until the first
    // updateSelectedFilters call. Each method copies the current state and changes only its own
    // fields, so values it does not touch, such as error, carry over unchanged.
    data class UiState(
            val showSkeleton: Boolean = true,
            val data: List<FilterListItem>? = null,
            val showClearButton: Boolean = false,
            val error: ErrorModel? = null,
    )

    // Only this class writes the flow. Changes use update, whose compare-and-set loop retries
    // instead of losing a change when two callers modify the state at the same moment.
    private val mutableUiState = MutableStateFlow(UiState())
    // Read-only view for the UI to collect. A StateFlow replays its latest value to each new
    // collector and skips a value equal to the current one, and UiState is a data class, so
    // equality compares its fields.
    val uiState = mutableUiState.asStateFlow()

    // Starts from a default SearchFilters(). updateSelectedFilters swaps it for a copy with one
    // map replaced, and updateFilterItems reads all three maps. Keys are FilterOption values, and
    // a key mapped to true counts as chosen, as the license check in updateFilterItems shows.
    var searchFilters = SearchFilters()

    // Rebuilds the full list from searchFilters on each call and publishes it. Nothing from the
    // previous list is reused, so every selection flag is recomputed from the stored maps. The
    // list always has six entries in a fixed order: license header, license section, color header,
    // color section, shape header, shape section. Example: with default filters and no free-SVG
    // license chosen, the license section gets one advanced option, the color section four and the
    // shape section five.
    fun updateFilterItems() {
        /**
         * The items are built as an ArrayList, wrapped in ListWrapper.Data and read back through
         * value. Each section gets mFilters from toOptionList of its stored map. Its
         * advancedFilters take their isSelected flag from isSelected against that same map, so a
         * section's checked state mirrors searchFilters at build time. The color section depends
         * on whether licenses maps FILTER_FREE_SVG_FREE to true. A missing key yields null, which
         * is not equal to true, so that case falls to the full color list.
         */
        val newValue =
                ListWrapper.Data(
                arrayListOf<FilterListItem>(
                                SectionHeader(
                                        iconRes = R.drawable.ic_sheet_film_strip,
                                        titleRes = R.string.label_license,
                                ),
                                LicenseSection(
                                        mFilters =
                                                searchFilters.licenses.toOptionList(),
                                        advancedFilters =
                                                arrayListOf(
                                                        SectionFilterOption(
                                                                title =
                                                                        R.string
                                                                                .label_freepik_free_svg_link,
                                                                mOption =
                                                                        FilterOption
                                                                                .FILTER_FREE_SVG_FREE,
                                                                isSelected =
                                                                        FilterOption
                                                                                .FILTER_FREE_SVG_FREE
                                                                                .isSelected(
                                                                                        searchFilters
                                                                                                .licenses
                                                                                ),
                                                        ),
                                                ),
                                ),
                                SectionHeader(
                                        iconRes = R.drawable.ic_sheet_color_system,
                                        titleRes = R.string.label_colors,
                                ),
                                if (searchFilters.licenses[FilterOption.FILTER_FREE_SVG_FREE] ==
                                                true &&
                                                searchFilters.licenses
                                                        .containsKey(
                                                                FilterOption.FILTER_FREE_SVG_FREE
                                                        )
                                ) {
                                    // Free-SVG license chosen: the color section offers only
                                    // Black. Example: licenses = {FILTER_FREE_SVG_FREE=true} takes
                                    // this branch. Options already stored in colors, such as
                                    // multicolor, stay in the map and still feed mFilters through
                                    // toOptionList; only the list of advanced options shrinks.
                                    ColorSection(
                                            mFilters =
                                                    searchFilters.colors.toOptionList(),
                                            advancedFilters =
                                                    arrayListOf(
                                                            SectionFilterOption(
                                                                    title =
                                                                            R.string
                                                                                    .label_black,
                                                                    mOption =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_BLACK,
                                                                    isSelected =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_BLACK
                                                                                    .isSelected(
                                                                                            searchFilters
                                                                                                    .colors
                                                                                    ),
                                                            ),
                                                    )
                                    )
                                } else {
                                    // Every other license state lands here, including an empty map
                                    // or FILTER_FREE_SVG_FREE mapped to false. This branch offers
                                    // All, Multicolor, Gradient and Black, in that order. Black
                                    // appears in both branches, so a stored Black selection keeps
                                    // a matching option when the license choice switches.
                                    ColorSection(
                                            mFilters =
                                                    searchFilters.colors.toOptionList(),
                                            advancedFilters =
                                                    arrayListOf(
                                                            SectionFilterOption(
                                                                    title =
                                                                            R.string
                                                                                    .label_all,
                                                                    mOption =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_ALL,
                                                                    isSelected =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_ALL
                                                                                    .isSelected(
                                                                                            searchFilters
                                                                                                    .colors
                                                                                    ),
                                                            ),
                                                            SectionFilterOption(
                                                                    title =
                                                                            R.string
                                                                                    .label_multicolor,
                                                                    mOption =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_MULTICOLOR,
                                                                    isSelected =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_MULTICOLOR
                                                                                    .isSelected(
                                                                                            searchFilters
                                                                                                    .colors
                                                                                    ),
                                                            ),
                                                            SectionFilterOption(
                                                                    title =
                                                                            R.string
                                                                                    .label_gradient,
                                                                    mOption =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_GRADIENT,
                                                                    isSelected =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_GRADIENT
                                                                                    .isSelected(
                                                                                            searchFilters
                                                                                                    .colors
                                                                                    ),
                                                            ),
                                                            SectionFilterOption(
                                                                    title =
                                                                            R.string
                                                                                    .label_black,
                                                                    mOption =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_BLACK,
                                                                    isSelected =
                                                                            FilterOption
                                                                                    .FILTER_ICON_COLOR_BLACK
                                                                                    .isSelected(
                                                                                            searchFilters
                                                                                                    .colors
                                                                                    ),
                                                            ),
                                                    )
                                    )
                                },
                                SectionHeader(
                                        iconRes = R.drawable.ic_sheet_shapes,
                                        titleRes = R.string.label_shape,
                                ),
                                ShapeSection(
                                        mFilters =
                                                searchFilters.shapes.toOptionList(),
                                        advancedFilters =
                                                arrayListOf(
                                                        SectionFilterOption(
                                                                title = R.string.label_all,
                                                                mOption =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_ALL,
                                                                isSelected =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_ALL
                                                                                .isSelected(
                                                                                        searchFilters
                                                                                                .shapes
                                                                                ),
                                                        ),
                                                        SectionFilterOption(
                                                                title =
                                                                        R.string
                                                                                .label_outline,
                                                                mOption =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_OUTLINE,
                                                                isSelected =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_OUTLINE
                                                                                .isSelected(
                                                                                        searchFilters
                                                                                                .shapes
                                                                                ),
                                                        ),
                                                        SectionFilterOption(
                                                                title = R.string.label_fill,
                                                                mOption =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_FILL,
                                                                isSelected =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_FILL
                                                                                .isSelected(
                                                                                        searchFilters
                                                                                                .shapes
                                                                                ),
                                                        ),
                                                        SectionFilterOption(
                                                                title =
                                                                        R.string
                                                                                .label_linear_color,
                                                                mOption =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_LINEAR_COLOR,
                                                                isSelected =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_LINEAR_COLOR
                                                                                .isSelected(
                                                                                        searchFilters
                                                                                                .shapes
                                                                                ),
                                                        ),
                                                        SectionFilterOption(
                                                                title =
                                                                        R.string
                                                                                .label_hand_drawn,
                                                                mOption =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_HAND_DRAWN,
                                                                isSelected =
                                                                        FilterOption
                                                                                .FILTER_ICON_SHAPE_HAND_DRAWN
                                                                                .isSelected(
                                                                                        searchFilters
                                                                                                .shapes
                                                                                ),
                                                        ),
                                                ),
                                ),
                        )
                )
                        .value

        /**
         * Data is replaced and the skeleton is cleared; the clear-button and error values carry
         * over from the current state.
         */
        mutableUiState.update { currentState -> currentState.copy(data = newValue, showSkeleton = false) }
    }

    // Stores the options picked in one section into the matching map of searchFilters and shows
    // the clear button. The picked options replace that map rather than merging with it. The list
    // in uiState is not rebuilt here; it changes only when updateFilterItems runs.
    fun updateSelectedFilters(filtersView: FiltersView) {
        // Turns the picked options into a map with each option as key and true as value.
        // associateWith keeps first-seen order and collapses duplicates into a single key.
        // Example: [FILTER_ICON_SHAPE_OUTLINE, FILTER_ICON_SHAPE_FILL] becomes
        // {FILTER_ICON_SHAPE_OUTLINE=true, FILTER_ICON_SHAPE_FILL=true}. An empty pick gives an
        // empty map, which clears that category.
        val selectedOptions = filtersView.selectedOptions().associateWith { true }

        // The section's type decides which map is replaced, and a FiltersView of any other type
        // leaves searchFilters as it is. SearchFilters.copy keeps the other two maps, so choosing
        // shapes leaves licenses and colors untouched. A new license choice does not prune stored
        // colors that the Black-only color section no longer lists.
        searchFilters =
                when (filtersView) {
                    is LicenseSection -> searchFilters.copy(licenses = selectedOptions)
                    is ColorSection -> searchFilters.copy(colors = selectedOptions)
                    is ShapeSection -> searchFilters.copy(shapes = selectedOptions)
                    else -> searchFilters
                }

        // Set to true on every call, even when the view type matched no map or the new map equals
        // the old one. No method in this class sets it back to false.
        mutableUiState.update { currentState -> currentState.copy(showClearButton = true) }
    }

    // True when the given filters differ from the default selection.
    fun hasActiveFilters(filters: SearchFilters?): Boolean =
            filters != null && !filters.isDefault() && filters.selection() != SearchFilters().selection()

}
