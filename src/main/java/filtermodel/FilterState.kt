package filtermodel

/**
 * The filters being edited in the stock search filters dialog. Each group maps the chosen keys to
 * true; a null or empty group means its "all" option.
 */
data class FilterState(
    val query: String? = null,
    val contentType: Map<FilterKey, Boolean>? = null,
    val licence: Map<FilterKey, Boolean>? = null,
    val premiumOnly: Boolean? = null,
    val period: String? = null,
    val people: Map<FilterKey, Boolean>? = null,
    val orientation: Map<FilterKey, Boolean>? = null,
    val color: String? = null,
) {
    companion object {
        private fun isSelected(key: FilterKey, all: FilterKey, group: Map<FilterKey, Boolean>?) =
            if (group.isNullOrEmpty()) key == all else group[key] == true

        fun isContentTypeSelected(key: FilterKey, group: Map<FilterKey, Boolean>?) =
            isSelected(key, FilterKey.FILTER_CONTENT_TYPE_ALL, group)

        fun isLicenseSelected(key: FilterKey, group: Map<FilterKey, Boolean>?) =
            isSelected(key, FilterKey.FILTER_LICENSE_ALL, group)

        fun isOrientationSelected(key: FilterKey, group: Map<FilterKey, Boolean>?) =
            isSelected(key, FilterKey.FILTER_ORIENTATION_ALL, group)

        fun isPeopleSelected(key: FilterKey, group: Map<FilterKey, Boolean>?) =
            isSelected(key, FilterKey.FILTER_PEOPLE_ALL, group)
    }
}
