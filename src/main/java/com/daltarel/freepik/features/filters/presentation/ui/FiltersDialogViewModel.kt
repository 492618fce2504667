/*
 * Builds the rows of the search filter dialog and decides whether a pending filter selection is
 * worth applying. The current selection lives in filterState. buildFilterItems reads it and
 * publishes a fresh list of header, option and divider rows through filterItems, so it must be
 * called again after filterState changes. appliedFilters holds the filters last applied, and
 * hasChangedFilters compares a candidate selection against it. Both start from a default
 * FilterState when the view model is constructed.
 */
package com.daltarel.freepik.features.filters.presentation.ui

import androidx.lifecycle.MutableLiveData

import com.daltarel.freepik.R

import domain.Filters

import data.FiltersRepository

import java.util.ArrayList

import filtermodel.FilterColorItem
import filtermodel.FilterColorOption
import filtermodel.FilterColorToggle
import filtermodel.FilterContentTypeItem
import filtermodel.FilterDividerItem
import filtermodel.FilterHeaderItem
import filtermodel.FilterKey
import filtermodel.FilterLicenseItem
import filtermodel.FilterOption
import filtermodel.FilterOrientationItem
import filtermodel.FilterPeopleItem
import filtermodel.FilterPeriodItem
import filtermodel.FilterPremiumItem
import filtermodel.FilterSortItem
import filtermodel.FilterState
import filtermodel.toFilters

import base.BaseViewModel

import adapter.ListItem

class FiltersDialogViewModel(val repository: FiltersRepository) : BaseViewModel() {

    /**
     * Baseline that hasChangedFilters compares against. It starts as a default FilterState
     * converted with toFilters.
     */
    val appliedFilters = MutableLiveData<Filters>()
    /**
     * Selection the dialog is editing. buildFilterItems reads only this value, and a null value
     * makes it publish a null list.
     */
    val filterState = MutableLiveData<FilterState>()

    /**
     * Rows for the dialog's list. Each buildFilterItems call replaces the list as a whole instead
     * of editing it in place.
     */
    val filterItems = MutableLiveData<List<ListItem>>()

    /**
     * Both values are set synchronously through value, so an observer attached later receives
     * these defaults straight away.
     */
    init {
        appliedFilters.value = FilterState().toFilters()
        if (filterState.value == null) {
            filterState.value = FilterState()
        }
    }

    // True when some filter is set and the result differs from the applied filters
    fun hasChangedFilters(newFilters: FilterState?): Boolean {
        // The let block yields true only when every field is null or empty, and for premiumOnly
        // only when it is null. Comparing that result with false also turns a null newFilters into
        // false. Examples: newFilters = null gives null == false, so false. All fields empty gives
        // true == false, so false. color = "red" passes the first test, and the result then
        // depends only on whether its toFilters result differs from appliedFilters.value.
        return newFilters?.let {
            it.query.isNullOrEmpty()
                    && it.contentType.isNullOrEmpty()
                    && it.licence.isNullOrEmpty()
                    && it.premiumOnly == null
                    && it.period.isNullOrEmpty()
                    && it.people.isNullOrEmpty()
                    && it.orientation.isNullOrEmpty()
                    && it.color.isNullOrEmpty()
        } == false && newFilters?.toFilters() != appliedFilters.value
    }
    /**
     * Lays out the sections in a fixed order: sort, category, license, premium, period, people,
     * colour and orientation, each followed by a divider. Each option takes its isSelected flag
     * from the current filterState, so the rows show the stored selection when they are built.
     */
    fun buildFilterItems() {
        // If filterState holds null, the let block is skipped and items is null.
        val items = filterState.value?.let { filters ->
            val filterItems = ArrayList<ListItem>()

            // All sections except premium open with a header row built from an icon and a string
            // resource.
            filterItems.add(
                FilterHeaderItem(
                    iconRes = R.drawable.ic_sort,
                    labelRes = R.string.filters_sort
                )
            )
            // With no query set, the sort row falls back to the "priority" value.
            filterItems.add(
                FilterSortItem(filters.query ?: "priority")
            )
            filterItems.add(FilterDividerItem(false))

            filterItems.add(
                FilterHeaderItem(
                    iconRes = R.drawable.ic_categories,
                    labelRes = R.string.title_category
                )
            )

            // Whether each content type is marked selected is decided by
            // FilterState.isContentTypeSelected, given the option's key and the stored
            // contentType.
            val mediaTypes = arrayListOf(
                FilterOption(
                    nameRes = R.string.filter_all,
                    id = FilterKey.FILTER_CONTENT_TYPE_ALL, isSelected = FilterState.isContentTypeSelected(FilterKey.FILTER_CONTENT_TYPE_ALL, filters.contentType)
                ),
                FilterOption(
                    nameRes = R.string.filter_vectors,
                    id = FilterKey.FILTER_CONTENT_TYPE_VECTOR, isSelected = FilterState.isContentTypeSelected(FilterKey.FILTER_CONTENT_TYPE_VECTOR, filters.contentType)
                ),
                FilterOption(
                    nameRes = R.string.filter_photos,
                    id = FilterKey.FILTER_CONTENT_TYPE_PHOTO, isSelected = FilterState.isContentTypeSelected(FilterKey.FILTER_CONTENT_TYPE_PHOTO, filters.contentType)
                ),
                FilterOption(
                    nameRes = R.string.filter_psd,
                    id = FilterKey.FILTER_CONTENT_TYPE_PSD, isSelected = FilterState.isContentTypeSelected(FilterKey.FILTER_CONTENT_TYPE_PSD, filters.contentType)
                )

            )

            filterItems.add(
                FilterContentTypeItem(
                    options = mediaTypes,
                    selectedOption = filters.contentType
                )
            )

            filterItems.add(FilterDividerItem(false))
          filterItems.add(
                FilterHeaderItem(
                    iconRes = R.drawable.ic_premium,
                    labelRes = R.string.title_license
                )
            )

            // License options follow the same pattern. FilterState.isLicenseSelected is called
            // with each key and the stored licence value.
            val licenseOptions = arrayListOf(
                FilterOption(
                    nameRes = R.string.filter_all,
                    id = FilterKey.FILTER_LICENSE_ALL, isSelected = FilterState.isLicenseSelected(FilterKey.FILTER_LICENSE_ALL, filters.licence)
                ),
                FilterOption(
                    nameRes = R.string.license_free,
                    id = FilterKey.FILTER_LICENSE_FREE, isSelected = FilterState.isLicenseSelected(FilterKey.FILTER_LICENSE_FREE, filters.licence)
                ),
                FilterOption(
                    nameRes = R.string.license_premium,
                    id = FilterKey.FILTER_LICENSE_PREMIUM, isSelected = FilterState.isLicenseSelected(FilterKey.FILTER_LICENSE_PREMIUM, filters.licence)
                )
            )

            filterItems.add(
                FilterLicenseItem(
                    options = licenseOptions,
                    selectedOption = filters.licence
                )
            )
            filterItems.add(FilterDividerItem(false))

            // The premium row has no header and receives premiumOnly as it is, which may be null.
            filterItems.add(
                FilterPremiumItem(filters.premiumOnly)
            )
            filterItems.add(FilterDividerItem(false))


            filterItems.add(
                FilterHeaderItem(
                    iconRes = R.drawable.ic_calendar,
                    labelRes = R.string.title_period
                )
            )

            // All four period options share the FilterKey.FILTER_PERIOD id, so selection is
            // decided by comparing filters.period with a literal string instead. A null period
            // selects the any option and "last-year" selects the last year option. Any other
            // string leaves no period option selected.
            val periods = arrayListOf(
                FilterOption(
                    nameRes = R.string.period_any,
                    id = FilterKey.FILTER_PERIOD, isSelected = filters.period == null
                ),
                FilterOption(
                    nameRes = R.string.period_last_quarter,
                    id = FilterKey.FILTER_PERIOD, isSelected = filters.period == "last-quarter"
                ),
                FilterOption(
                    nameRes = R.string.period_last_semester,
                    id = FilterKey.FILTER_PERIOD, isSelected = filters.period == "last-semester"
                ),
                FilterOption(
                    nameRes = R.string.period_last_year,
                    id = FilterKey.FILTER_PERIOD, isSelected = filters.period == "last-year"
                )
            )

            // selectedValue passes the raw period string, which is null when no period is set.
            filterItems.add(
                FilterPeriodItem(
                    selectedValue = filters.period,
                    options = periods
                )
            )
            filterItems.add(FilterDividerItem(false))
            filterItems.add(
                FilterHeaderItem(
                    iconRes = R.drawable.ic_people,
                    labelRes = R.string.title_people
                )
            )

            // People options are marked through FilterState.isPeopleSelected, with each key and
            // the stored people value.
            val people = arrayListOf(
                FilterOption(
                    nameRes = R.string.filter_all,
                    id = FilterKey.FILTER_PEOPLE_ALL, isSelected = FilterState.isPeopleSelected(FilterKey.FILTER_PEOPLE_ALL, filters.people)
                ),
                FilterOption(
                    nameRes = R.string.filter_people_excluded,
                    id = FilterKey.FILTER_PEOPLE_EXCLUDED, isSelected = FilterState.isPeopleSelected(FilterKey.FILTER_PEOPLE_EXCLUDED, filters.people)
                ),
                FilterOption(
                    nameRes = R.string.filter_people_included,
                    id = FilterKey.FILTER_PEOPLE_INCLUDED, isSelected = FilterState.isPeopleSelected(FilterKey.FILTER_PEOPLE_INCLUDED, filters.people)
                )
            )

            filterItems.add(
                FilterPeopleItem(
                    options = people,
                    selectedOption = filters.people
                )
            )

            filterItems.add(FilterDividerItem(false))
            filterItems.add(
                FilterHeaderItem(
                    iconRes = R.drawable.ic_color,
                    labelRes = R.string.title_color
                )
            )

            // Each swatch pairs a colour resource with the string value stored in filters.color,
            // and it is selected only on an exact string match. For example, color = "cyan"
            // selects the light blue swatch and "fuchsia" the purple one. A value outside these
            // ten strings selects no swatch.
            val colorOptions = arrayListOf(
                FilterColorOption(
                    colorRes = R.color.red_filter,
                    value = "red",
                    isSelected = filters.color == "red"
                ),
                FilterColorOption(
                    colorRes = R.color.orange_filter,
                    value = "orange",
                    isSelected = filters.color == "orange"
                ),
                FilterColorOption(
                    colorRes = R.color.yellow_filter,
                    value = "yellow",
                    isSelected = filters.color == "yellow"
                ),
                FilterColorOption(
                    colorRes = R.color.green_filter,
                    value = "green",
                    isSelected = filters.color == "green"
                ),
                FilterColorOption(
                    colorRes = R.color.light_blue_filter,
                    value = "cyan",
                    isSelected = filters.color == "cyan"
                ),
                FilterColorOption(
                    colorRes = R.color.blue_filter,
                    value = "blue",
                    isSelected = filters.color == "blue"
                ),
                FilterColorOption(
                    colorRes = R.color.purple_filter,
                    value = "fuchsia",
                    isSelected = filters.color == "fuchsia"
                ),
                FilterColorOption(
                    colorRes = R.color.black_filter,
                    value = "black",
                    isSelected = filters.color == "black"
                ),
                FilterColorOption(
                    colorRes = R.color.grey_filter,
                    value = "gray",
                    isSelected = filters.color == "gray"
                ),
                FilterColorOption(
                    colorRes = R.color.white_filter,
                    value = "white",
                    isSelected = filters.color == "white"
                )
            )

            // The colour toggle is on whenever any colour string is stored, even one that matches
            // no swatch, and off when color is null.
            filterItems.add(
                FilterColorItem(
                    filters = FilterColorToggle(
                        isEnable = filters.color != null
                    ),
                    colorSelected = filters.color,
                    options = colorOptions
                )
            )

            filterItems.add(FilterDividerItem(false))

            filterItems.add(
               FilterHeaderItem(
                    iconRes = R.drawable.ic_orientation,
                    labelRes = R.string.title_orientation
                )
            )

            // The five orientation options are marked through FilterState.isOrientationSelected,
            // with each key and the stored orientation value.
            val orientationOptions = arrayListOf(
                FilterOption(
                    nameRes = R.string.filter_all,
                    id = FilterKey.FILTER_ORIENTATION_ALL, isSelected = FilterState.isOrientationSelected(FilterKey.FILTER_ORIENTATION_ALL, filters.orientation)
                ),
                FilterOption(
                    nameRes = R.string.filter_orientation_horizontal,
                    id = FilterKey.FILTER_ORIENTATION_LANDSCAPE, isSelected = FilterState.isOrientationSelected(FilterKey.FILTER_ORIENTATION_LANDSCAPE, filters.orientation)
                ),
                FilterOption(
                    nameRes = R.string.filter_orientation_vertical,
                    id = FilterKey.FILTER_ORIENTATION_PORTRAIT, isSelected = FilterState.isOrientationSelected(FilterKey.FILTER_ORIENTATION_PORTRAIT, filters.orientation)
                ),
                FilterOption(
                    nameRes = R.string.filter_orientation_square,
                    id = FilterKey.FILTER_ORIENTATION_SQUARE, isSelected = FilterState.isOrientationSelected(FilterKey.FILTER_ORIENTATION_SQUARE, filters.orientation)
                ),
                FilterOption(
                    nameRes = R.string.filter_orientation_panoramic,
                    id = FilterKey.FILTER_ORIENTATION_PANORAMIC, isSelected = FilterState.isOrientationSelected(FilterKey.FILTER_ORIENTATION_PANORAMIC, filters.orientation)
                )
            )

            filterItems.add(
                FilterOrientationItem(
                    options = orientationOptions,
                    selectedOption = filters.orientation
                )
            )

            filterItems.add(FilterDividerItem(false))

            // This is the last expression of the let block, so the built list becomes items.
            filterItems
        }

        // When filterState had no value, this assigns null and clears the list.
        this.filterItems.value = items
    }
}
