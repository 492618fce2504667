package filtermodel

/** One choice of a filters dialog group: its label, its key and whether it is chosen. */
data class FilterOption(val nameRes: Int, val id: FilterKey, val isSelected: Boolean)
