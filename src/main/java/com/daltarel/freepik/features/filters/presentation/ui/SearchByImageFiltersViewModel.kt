/*
 * Holds the filter choices for a search-by-image screen and turns them into a flat list of UI
 * items published through a state flow. The current choices live in searchFilters, which
 * applyFilters, updateFilterSelection and clearOtherFilters replace with new values; buildUiState
 * then reads them, asks filterHelper which options are selected and writes the resulting list into
 * _uiState. Every write to _uiState goes through a compare-and-set loop that changes only its own
 * fields, so the list, the skeleton flag and the clear-button flag can be set by different calls
 * without overwriting each other. Filter changes reach the list only when buildUiState runs, and
 * applyFilters calls it itself only for some AI changes.
 */
package com.daltarel.freepik.features.filters.presentation.ui

import androidx.lifecycle.ViewModel
import com.daltarel.freepik.R
import errors.ErrorModel
import filterhelper.FilterHelper
import filtermodel.FilterType
import filtermodel.FilterType.*
import filtermodel.SearchFilters
import filterviews.AiExcludedSection
import filterviews.AiToolSection
import filterviews.BooleanItem
import filterviews.ContentTypeSection
import filterviews.DividerItem
import filterviews.FilterOption
import filterviews.FilterSection
import filterviews.FiltersView
import filterviews.LicenseSection
import filterviews.OrientationSection
import filterviews.SectionHeader
import filterviews.ToggleItem
import flow.MutableStateFlow
import flow.ReadonlyStateFlow
import listitems.FilterListItem
import wrappers.ListWrapper

/**
 * filterHelper supplies the filter copy and every selected and active flag used when building
 * items; this class decides only which options exist and in what order.
 */
class SearchByImageFiltersViewModel(
    val filterHelper: FilterHelper
) : ViewModel() {

    /**
     * showSkeleton starts true until buildUiState replaces data and hides it; error keeps
     * whatever value it already had.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<FilterListItem>? = null,
        val showClearButton: Boolean = false,
        val error: ErrorModel? = null
    )

    /**
     * Backing state that every method here updates with compareAndSet; it starts as UiState(), so
     * observers first see the skeleton with no data.
     */
    val _uiState = MutableStateFlow(UiState())
    /**
     * Read-only view for observers, built from the same _uiState, so it carries every write made
     * here.
     */
    val uiState: ReadonlyStateFlow<UiState> = ReadonlyStateFlow(_uiState)

    /**
     * Current selection; the methods here replace it with a new SearchFilters built with copy or
     * the constructor rather than changing its fields.
     */
    var searchFilters = SearchFilters()

    /**
     * Reads only its argument, not the field of the same name. Null or isEmpty() gives false;
     * otherwise the filters count as active when they differ from a default SearchFilters(),
     * compared with equals.
     */
    fun hasActiveFilters(searchFilters: SearchFilters?): Boolean {
        if(searchFilters==null || searchFilters.isEmpty())
            return false
        return searchFilters != SearchFilters()
    }

    /**
     * Keeps only the content types and resets every other filter to its constructor default. It
     * does not touch _uiState, so the caller has to run buildUiState to show the reset.
     */
    fun clearOtherFilters(){
        val currentImageSearchType = searchFilters.contentTypes
        searchFilters = SearchFilters(
            contentTypes = currentImageSearchType
        )
    }


    // Rebuilds the list of filter sections from the current filters
    fun buildUiState() {

        // All sections below read from this one value, taken once at the start, instead of reading
        // the field again.
        val currentFilters = filterHelper.copyFilters(searchFilters)
        val content = mutableListOf<FilterListItem>()

        val currentSearchType = currentFilters.contentTypes

        content.add(
            SectionHeader(
                iconRes = R.drawable.ic_image,
                titleRes = R.string.selected_search_type
            )
        )
        // The content types are passed whole as currentSearchType, and each of the three options
        // asks filterHelper whether its own value is among them.
        content.add(
            ContentTypeSection(
                currentSearchType = currentSearchType,
                options = arrayListOf(
                    FilterOption(
                        labelRes = R.string.quick_start_photos,
                        optionValue = FILTER_CONTENT_TYPE_PHOTO,
                        selected = filterHelper.isSelected(FILTER_CONTENT_TYPE_PHOTO, currentSearchType)
                    ),
                    FilterOption(
                        labelRes = R.string.quick_start_vectors,
                        optionValue = FILTER_CONTENT_TYPE_VECTOR,
                        selected = filterHelper.isSelected(FILTER_CONTENT_TYPE_VECTOR, currentSearchType)
                    ),
                    FilterOption(
                        labelRes = R.string.quick_start_psd,
                        optionValue = FILTER_CONTENT_TYPE_PSD,
                        selected = filterHelper.isSelected(FILTER_CONTENT_TYPE_PSD, currentSearchType)
                    )
                )
            )
        )

        // Sections are separated by DividerItem(first = true); the finished list holds 18 items:
        // five headers, five option sections, six dividers, the toggle and the boolean item.
        content.add(DividerItem(first = true))
        content.add(
            SectionHeader(
                iconRes = R.drawable.ic_key,
                titleRes = R.string.licenses
            )
        )
        // isActive comes from filterHelper.selectedFilters on the section's whole map, while each
        // option's selected flag is checked separately; the AI, tool and orientation sections
        // follow the same pattern with their own helper checks.
        content.add(
            LicenseSection(
                isActive = filterHelper.selectedFilters(currentFilters.licenses),
                options = arrayListOf(
                    FilterOption(
                        labelRes = R.string.all,
                        optionValue = FILTER_LICENSE_ALL,
                        selected = filterHelper.isSelected(FILTER_LICENSE_ALL, currentFilters.licenses)
                    ),
                    FilterOption(
                        labelRes = R.string.free,
                        optionValue = FILTER_LICENSE_FREE,
                        selected = filterHelper.isSelected(FILTER_LICENSE_FREE, currentFilters.licenses)
                    ),
                    FilterOption(
                        labelRes = R.string.premium,
                        optionValue = FILTER_LICENSE_PREMIUM,
                        selected = filterHelper.isSelected(FILTER_LICENSE_PREMIUM, currentFilters.licenses)
                    )
                )
            )
        )

        content.add(DividerItem(first = true))

        content.add(
            SectionHeader(
                iconRes = R.drawable.ic_image_ai,
                titleRes = R.string.filter_ai
            )
        )
        content.add(
            AiExcludedSection(
                isActive = filterHelper.selectedFilters(currentFilters.aiFilters),
                options = arrayListOf(
                    FilterOption(
                        labelRes = R.string.excluded_ai,
                        optionValue = FILTER_AI_EXCLUDED,
                        selected = filterHelper.isAiSelected(FILTER_AI_EXCLUDED, currentFilters.aiFilters)
                    ),
                    FilterOption(
                        labelRes = R.string.only_ai,
                        optionValue = FILTER_AI_ONLY,
                        selected = filterHelper.isAiSelected(FILTER_AI_ONLY, currentFilters.aiFilters)
                    )
                )
            )
        )

        content.add(DividerItem(first = true))

        content.add(
            SectionHeader(
                iconRes = R.drawable.ic_star,
                titleRes = R.string.filter_ai_tool
            )
        )
        content.add(
            AiToolSection(
                isActive = filterHelper.selectedFilters(currentFilters.aiTools),
                options = arrayListOf(
                    FilterOption(
                        labelRes = R.string.midjourney,
                        optionValue = FILTER_AI_TOOL_MIDJOURNEY,
                        selected = filterHelper.isAiSelected(FILTER_AI_TOOL_MIDJOURNEY, currentFilters.aiTools)
                    ),
                    FilterOption(
                        labelRes = R.string.stable_diffusion,
                        optionValue = FILTER_AI_TOOL_STABLE,
                        selected = filterHelper.isAiSelected(FILTER_AI_TOOL_STABLE, currentFilters.aiTools)
                    ),
                    FilterOption(
                        labelRes = R.string.dalle,
                        optionValue = FILTER_AI_TOOL_DALLE,
                        selected = filterHelper.isAiSelected(FILTER_AI_TOOL_DALLE, currentFilters.aiTools)
                    )
                )
            )
        )

        content.add(DividerItem(first = true))

        // The toggle has no header or options and is driven by toggleChecked alone, which
        // applyFilters resets when the excluded AI option is chosen.
        val isChecked = currentFilters.toggleChecked
        content.add(ToggleItem(isChecked = isChecked))

        content.add(DividerItem(first = true))

        content.add(
            SectionHeader(
                iconRes = R.drawable.ic_orientation,
                titleRes = R.string.orientation
            )
        )
        content.add(
            OrientationSection(
                isActive = filterHelper.selectedFilters(currentFilters.orientations),
                options = arrayListOf(
                    FilterOption(
                        labelRes = R.string.all,
                        optionValue = FILTER_ORIENTATION_ALL,
                        selected = filterHelper.isOrientationSelected(FILTER_ORIENTATION_ALL, currentFilters.orientations)
                    ),
                    FilterOption(
                        labelRes = R.string.orientation_horizontal,
                        optionValue = FILTER_ORIENTATION_LANDSCAPE,
                        selected = filterHelper.isOrientationSelected(FILTER_ORIENTATION_LANDSCAPE, currentFilters.orientations)
                    ),
                    FilterOption(
                        labelRes = R.string.orientation_vertical,
                        optionValue = FILTER_ORIENTATION_PORTRAIT,
                        selected = filterHelper.isOrientationSelected(FILTER_ORIENTATION_PORTRAIT, currentFilters.orientations)
                    ),
                    FilterOption(
                        labelRes = R.string.orientation_square,
                        optionValue = FILTER_ORIENTATION_SQUARE,
                        selected = filterHelper.isOrientationSelected(FILTER_ORIENTATION_SQUARE, currentFilters.orientations)
                    ),
                    FilterOption(
                        labelRes = R.string.orientation_panoramic,
                        optionValue = FILTER_ORIENTATION_PANORAMIC,
                        selected = filterHelper.isOrientationSelected(FILTER_ORIENTATION_PANORAMIC, currentFilters.orientations)
                    )
                )
            )
        )

        content.add(DividerItem(first = true))
        // switchChecked is read here, but none of the methods in this class change it.
        content.add(BooleanItem(isChecked = currentFilters.switchChecked))

        // content goes into a ListWrapper.ListBox and is read back out through its content
        // property for the state update below.
        val newUiState = ListWrapper.ListBox(content)

        _uiState.apply {
            // Compare-and-set retry: if another writer changes the state between reading value and
            // setting it, the set fails and the copy is redone from the fresh value. This way only
            // data and the skeleton are replaced and the other fields written meanwhile are not lost.
            while(true) {
                val oldUiState = value
                val newUiStateData = oldUiState.copy(
                    showSkeleton = false,
                    data = newUiState.content
                )
                if(compareAndSet(oldUiState, newUiStateData )){
                    break
                }
            }
        }
    }
    /**
     * Handles a changed AI or AI tool section. Each type the view reports as selected becomes a
     * key mapped to true, so duplicates collapse into one entry and an empty selection gives an
     * empty map.
     */
    fun applyFilters(filtersView: FiltersView) {
        val valueMap = mutableMapOf<FilterType, Boolean>()
        filtersView.selectedFilterTypes().forEach{
            valueMap[it] = true
        }
        var haveItemMarkedForClearing = false
        // Any other view type leaves the filters as they are, but the clear button is still shown
        // below.
        val filters = when(filtersView){
            is AiExcludedSection -> {
                if (valueMap[FILTER_AI_EXCLUDED] == true){
                    // Added FILTER_AI_EXCLUDED -> Clear the AI tool selection and the toggle
                    haveItemMarkedForClearing = true
                    searchFilters.copy(
                        aiFilters = valueMap,
                        aiTools = mutableMapOf(),
                        toggleChecked = false,
                    )
                } else {
                    // FILTER_AI_EXCLUDED not selected
                    searchFilters.copy(
                        aiFilters = valueMap
                    )
                }
            }
            is AiToolSection -> {
                // A tool choice can change the AI section, so the list is always rebuilt for this
                // branch, even when no tool is selected.
                haveItemMarkedForClearing = true
                // Example: Excluded is selected and the user picks Midjourney; aiTools becomes
                // {FILTER_AI_TOOL_MIDJOURNEY: true} and aiFilters is replaced by {FILTER_AI_ONLY:
                // true}, dropping the excluded choice. With no tool selected the existing AI
                // choice is kept.
                val aiOnlys= if (valueMap.isNotEmpty()) {
                    mutableMapOf(
                        FILTER_AI_ONLY to true
                    )
                }
                else{
                    searchFilters.aiFilters
                }
                searchFilters.copy(
                    aiTools = valueMap,
                    aiFilters = aiOnlys
                )
            }
            else -> searchFilters.copy()
        }

        // The field is assigned before the rebuild below, since buildUiState reads searchFilters.
        searchFilters = filters
        // showClearButton is set to true on every call, whatever the selection, using the same
        // retry loop as buildUiState.
        _uiState.apply {
            while(true) {
                val oldUiState = value
                val newUiState = oldUiState.copy(
                    showClearButton = true
                )
                if(compareAndSet(oldUiState, newUiState )){
                    break
                }
            }
        }
        // Only the branches that can change a section other than the one the user touched rebuild
        // the list; otherwise data in _uiState keeps the items from the last build.
        if (haveItemMarkedForClearing){
            buildUiState()
        }
    }
    /**
     * Records a changed license, generic or orientation section without rebuilding the list, so
     * data keeps the items from the last build while searchFilters holds the new choice.
     */
    fun updateFilterSelection(filtersView: FiltersView) {
        val valueMap = mutableMapOf<FilterType, Boolean>()
        filtersView.selectedFilterTypes().forEach{
            valueMap[it] = true
        }

        // The when branches are checked from top to bottom and the first matching type wins; any
        // view type not listed leaves searchFilters unchanged.
        val filters = when(filtersView){
            is LicenseSection -> searchFilters.copy(
                licenses = valueMap
            )
            is FilterSection -> searchFilters.copy(
                sectionFilters = valueMap
            )
            is OrientationSection -> searchFilters.copy(
                orientations = valueMap
            )
            else -> searchFilters
        }

        this.searchFilters = filters

        // Same retry loop as in applyFilters, again setting showClearButton to true whatever was
        // selected.
        _uiState.apply {
            while(true) {
                val oldUiState = value
                val newUiState = oldUiState.copy(
                    showClearButton = true
                )
                if(compareAndSet(oldUiState, newUiState )){
                    break
                }
            }
        }

    }
}
