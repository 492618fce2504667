/*
 * Holds the video search filter selection and turns it into a flat list of section headers and
 * filter sections for the UI to render. The current selection lives in the mutable searchFilters
 * property. updateSearchFilters writes one category into it from a section view, and
 * updateFilterList reads it to rebuild the list inside a StateFlow of UiState. The two steps are
 * independent: changing a selection only shows the clear button, so the list shows new choices
 * only after updateFilterList runs again. isFiltered compares any SearchFilters against a default
 * instance to tell whether filtering is active.
 */
package com.daltarel.freepik.features.filters.presentation.ui

import androidx.lifecycle.ViewModel
import com.daltarel.freepik.R
import com.daltarel.freepik.features.filters.domain.model.FilterOption
import com.daltarel.freepik.features.filters.domain.model.SearchFilters
import com.daltarel.freepik.features.filters.presentation.mapper.SearchFiltersMapper
import com.daltarel.freepik.features.filters.presentation.model.ErrorModel
import com.daltarel.freepik.features.filters.presentation.model.FilterListItem
import com.daltarel.freepik.features.filters.presentation.model.SectionHeader
import com.daltarel.freepik.features.filters.presentation.model.ListWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The mapper is the only dependency and is used for every selectedKeys and per-category
 * is...Selected call that builds the option sections.
 */
class VideoSearchFiltersViewModel(
    private val searchFiltersMapper: SearchFiltersMapper,
) : ViewModel() {

    /**
     * Single writable state; starting from UiState() means skeleton shown, no data, no clear
     * button and no error until updateFilterList runs.
     */
    private val mutableUiState = MutableStateFlow(UiState())

    /**
     * Read-only view for observers; every write in this class goes through mutableUiState.update.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Public and mutable, so callers can replace the whole selection; updateFilterList reads
     * whatever it holds at call time, and updateSearchFilters replaces it with a copy. The default
     * SearchFilters() makes isFiltered return false, since its params equal the defaults.
     */
    var searchFilters: SearchFilters = SearchFilters()

    /**
     * Checks run in order: null gives false, an empty selection gives false, and otherwise params
     * are compared with those of a fresh SearchFilters. A non-empty selection whose params match
     * the defaults therefore still counts as unfiltered; for example isFiltered(null) and
     * isFiltered(SearchFilters()) both return false.
     */
    fun isFiltered(searchfilters: SearchFilters?): Boolean =
        searchfilters != null && !searchfilters.isEmpty() && searchfilters.toParams() != SearchFilters().toParams()

    /**
     * Rebuilds the whole list from scratch as six header and section pairs in fixed order:
     * licenses, types, resolutions, duration, aspect ratio, fps. Each option section gets the
     * mapper's selected keys for its category plus UiFilterOption rows of label, option and a
     * selected flag, with the "all" option first. Duration has no option rows and carries only the
     * start and end from the duration pair.
     */
    fun updateFilterList() {
        // Read once before update because update can run its lambda more than once when another
        // write races it; the local keeps every attempt on the same filters even if searchFilters
        // is reassigned meanwhile.
        val filters = searchFilters
        mutableUiState.update {
            // copy keeps showClearButton and error as they are; data is replaced and the skeleton
            // hidden.
            it.copy(
                showSkeleton = false,
                data = ListWrapper.ListBox(
                    mutableListOf(
                        SectionHeader(
                            iconRes = R.drawable.ic_license,
                            titleRes = R.string.filter_section_title_licenses
                        ),
                        LicenseSection(
                            license = searchFiltersMapper.selectedKeys(filters.licenses),
                            structure = mutableListOf(
                                UiFilterOption(R.string.filter_option_label_all,
                                    FilterOption.FILTER_LICENSE_ALL,
                                    searchFiltersMapper.isLicenseSelected(FilterOption.FILTER_LICENSE_ALL,
                                        filters.licenses)),
                                UiFilterOption(R.string.filter_option_label_free,
                                    FilterOption.FILTER_LICENSE_FREE,
                                    searchFiltersMapper.isLicenseSelected(FilterOption.FILTER_LICENSE_FREE,
                                        filters.licenses)),
                                UiFilterOption(R.string.filter_option_label_premium,
                                    FilterOption.FILTER_LICENSE_PREMIUM,
                                    searchFiltersMapper.isLicenseSelected(FilterOption.FILTER_LICENSE_PREMIUM,
                                        filters.licenses)),
                            )
                        ),

                        SectionHeader(
                            iconRes = R.drawable.ic_type,
                            titleRes = R.string.filter_section_title_types
                        ),
                        TypeFilter(
                            types = searchFiltersMapper.selectedKeys(filters.types),
                            structure = mutableListOf(
                                UiFilterOption(R.string.filter_option_label_all,
                                    FilterOption.FILTER_TYPE_ALL,
                                    searchFiltersMapper.isTypeSelected(FilterOption.FILTER_TYPE_ALL,
                                        filters.types)),
                                UiFilterOption(R.string.filter_option_label_footage,
                                    FilterOption.FILTER_TYPE_FOOTAGE,
                                    searchFiltersMapper.isTypeSelected(FilterOption.FILTER_TYPE_FOOTAGE,
                                        filters.types)),
                                UiFilterOption(R.string.filter_option_label_motion_graphics,
                                    FilterOption.FILTER_TYPE_MOTION_GRAPHICS,
                                    searchFiltersMapper.isTypeSelected(FilterOption.FILTER_TYPE_MOTION_GRAPHICS,
                                        filters.types)),
                            )
                        ),

                        SectionHeader(
                            iconRes = R.drawable.ic_resolution,
                            titleRes = R.string.filter_section_title_resolutions
                        ),
                        ResolutionFilter(
                            resolution = searchFiltersMapper.selectedKeys(filters.resolutions),
                            structure = mutableListOf(
                                UiFilterOption(R.string.filter_option_label_all,
                                    FilterOption.FILTER_RESOLUTION_ALL,
                                    searchFiltersMapper.isResolutionSelected(FilterOption.FILTER_RESOLUTION_ALL,
                                        filters.resolutions)),
                                UiFilterOption(R.string.filter_option_label_resolution_hd,
                                    FilterOption.FILTER_RESOLUTION_HD,
                                    searchFiltersMapper.isResolutionSelected(FilterOption.FILTER_RESOLUTION_HD,
                                        filters.resolutions)),
                                UiFilterOption(R.string.filter_option_label_resolution_full_hd,
                                    FilterOption.FILTER_RESOLUTION_FULL_HD,
                                    searchFiltersMapper.isResolutionSelected(FilterOption.FILTER_RESOLUTION_FULL_HD,
                                        filters.resolutions)),
                                UiFilterOption(R.string.filter_option_label_resolution_4k,
                                    FilterOption.FILTER_RESOLUTION_4K,
                                    searchFiltersMapper.isResolutionSelected(FilterOption.FILTER_RESOLUTION_4K,
                                        filters.resolutions)),
                            )
                        ),

                        SectionHeader(
                            iconRes = R.drawable.ic_duration,
                            titleRes = R.string.filter_section_title_duration
                        ),

                        DurationFilter(
                            startDuration = filters.duration.first,
                            endDuration = filters.duration.second,
                        ),

                        SectionHeader(
                            iconRes = R.drawable.ic_aspect_ratio,
                            titleRes = R.string.filter_section_title_aspect_ratio
                        ),
                        AspectRatioFilter(
                            aspectRatio = searchFiltersMapper.selectedKeys(filters.aspectRatios),
                            structure = mutableListOf(
                                UiFilterOption(R.string.filter_option_label_all,
                                    FilterOption.FILTER_ASPECT_RATIO_ALL,
                                    searchFiltersMapper.isAspectRatioSelected(FilterOption.FILTER_ASPECT_RATIO_ALL,
                                        filters.aspectRatios)),
                                UiFilterOption(R.string.filter_option_label_aspect_ratio_16_9,
                                    FilterOption.FILTER_ASPECT_RATIO_16_9,
                                    searchFiltersMapper.isAspectRatioSelected(FilterOption.FILTER_ASPECT_RATIO_16_9,
                                        filters.aspectRatios)),
                                UiFilterOption(R.string.filter_option_label_aspect_ratio_256_135,
                                    FilterOption.FILTER_ASPECT_RATIO_256_135,
                                    searchFiltersMapper.isAspectRatioSelected(FilterOption.FILTER_ASPECT_RATIO_256_135,
                                        filters.aspectRatios)),
                            )
                        ),

                        SectionHeader(
                            iconRes = R.drawable.ic_fps,
                            titleRes = R.string.filter_section_title_fps
                        ),
                        FpsFilter(
                            fps = searchFiltersMapper.selectedKeys(filters.fps),
                            structure = mutableListOf(
                                UiFilterOption(R.string.filter_option_label_all,
                                    FilterOption.FILTER_FPS_ALL,
                                    searchFiltersMapper.isFpsSelected(FilterOption.FILTER_FPS_ALL,
                                        filters.fps)),
                                UiFilterOption(R.string.filter_option_label_fps_24,
                                    FilterOption.FILTER_FPS_24,
                                    searchFiltersMapper.isFpsSelected(FilterOption.FILTER_FPS_24,
                                        filters.fps)),
                                UiFilterOption(R.string.filter_option_label_fps_25,
                                    FilterOption.FILTER_FPS_25,
                                    searchFiltersMapper.isFpsSelected(FilterOption.FILTER_FPS_25,
                                        filters.fps)),
                                UiFilterOption(R.string.filter_option_label_fps_30,
                                    FilterOption.FILTER_FPS_30,
                                    searchFiltersMapper.isFpsSelected(FilterOption.FILTER_FPS_30,
                                        filters.fps)),
                                UiFilterOption(R.string.filter_option_label_fps_60,
                                    FilterOption.FILTER_FPS_60,
                                    searchFiltersMapper.isFpsSelected(FilterOption.FILTER_FPS_60,
                                        filters.fps)),
                                UiFilterOption(R.string.filter_option_label_fps_gt60,
                                    FilterOption.FILTER_FPS_GT60,
                                    searchFiltersMapper.isFpsSelected(FilterOption.FILTER_FPS_GT60,
                                        filters.fps)),
                            )
                        )
                    )
                ).value
            )
        }
    }

    /**
     * Replaces only the category that matches the runtime type of the view and keeps the other
     * categories through copy. It never touches uiState.data, so the displayed list stays as last
     * built until updateFilterList is called.
     */
    fun updateSearchFilters(filtersView: FiltersView) {
        // The map only ever holds true values: unselected options are absent rather than false.
        // Duplicate options collapse into one key, and an empty selection yields an empty map,
        // which clears that category.
        val selectedFilters = mutableMapOf<FilterOption, Boolean>()
        // Iterates whatever selectedOptions returns for this view; the view decides which options
        // count as selected.
        for (option in filtersView.selectedOptions()) {
            selectedFilters[option] = true
        }

        // Example: an FpsFilter whose selected options are FILTER_FPS_24 and FILTER_FPS_60 sets
        // fps to {FILTER_FPS_24=true, FILTER_FPS_60=true}, while licenses, types, resolutions and
        // aspectRatios keep their previous maps.
        searchFilters = when (filtersView) {
            is LicenseSection -> searchFilters.copy(licenses = selectedFilters)
            is TypeFilter -> searchFilters.copy(types = selectedFilters)
            is ResolutionFilter -> searchFilters.copy(resolutions = selectedFilters)
            is AspectRatioFilter -> searchFilters.copy(aspectRatios = selectedFilters)
            is FpsFilter -> searchFilters.copy(fps = selectedFilters)
            // Other views (e.g. duration) leave the filters unchanged.
            else -> searchFilters
        }

        // Set in every branch, including the else branch where the filters did not change; nothing
        // in this class sets it back to false.
        mutableUiState.update { it.copy(showClearButton = true) }
    }

    /**
     * The defaults describe the first screen: a skeleton with no list. updateFilterList clears
     * showSkeleton and fills data, updateSearchFilters sets showClearButton, and both use copy, so
     * error keeps whatever value it already had.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<FilterListItem>? = null,
        val showClearButton: Boolean = false,
        val error: ErrorModel? = null
    )
}
