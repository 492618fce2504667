package filtermodel

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.filters.presentation.model.SectionHeader

// The rows of the stock search filters dialog, in the order FiltersDialogViewModel emits them.

/** A group's heading. */
fun FilterHeaderItem(iconRes: Int, labelRes: Int) = SectionHeader(iconRes, labelRes)

/** A thin line after a group; [visible] false keeps the space without the line. */
data class FilterDividerItem(val visible: Boolean) : DelegateAdapterItem {
    override fun id(): Any = "divider"
    override fun content(): Any = this
}

/** The sort choice; [sortOrder] is the order word the search uses. */
data class FilterSortItem(val sortOrder: String) : DelegateAdapterItem {
    override fun id(): Any = "sort"
    override fun content(): Any = this
}

/** A group of choices keyed by [FilterKey]; [selectedOption] is the chosen keys, null for "all". */
sealed class FilterGroupItem(private val name: String) : DelegateAdapterItem {
    abstract val options: List<FilterOption>
    abstract val selectedOption: Map<FilterKey, Boolean>?
    override fun id(): Any = name
    override fun content(): Any = this
}

data class FilterContentTypeItem(
    override val options: List<FilterOption>,
    override val selectedOption: Map<FilterKey, Boolean>?,
) : FilterGroupItem("contentType")

data class FilterLicenseItem(
    override val options: List<FilterOption>,
    override val selectedOption: Map<FilterKey, Boolean>?,
) : FilterGroupItem("license")

data class FilterPeopleItem(
    override val options: List<FilterOption>,
    override val selectedOption: Map<FilterKey, Boolean>?,
) : FilterGroupItem("people")

data class FilterOrientationItem(
    override val options: List<FilterOption>,
    override val selectedOption: Map<FilterKey, Boolean>?,
) : FilterGroupItem("orientation")

/** The premium-only switch; null when never set. */
data class FilterPremiumItem(val premiumOnly: Boolean?) : DelegateAdapterItem {
    override fun id(): Any = "premium"
    override fun content(): Any = this
}

/** The upload period choice; [selectedValue] is the period word, null for any time. */
data class FilterPeriodItem(val selectedValue: String?, val options: List<FilterOption>) : DelegateAdapterItem {
    override fun id(): Any = "period"
    override fun content(): Any = this
}

/** One colour swatch: its colour, the colour word the search takes and whether it is chosen. */
data class FilterColorOption(val colorRes: Int, val value: String, val isSelected: Boolean)

/** The "any colour" switch, enabled while a colour is chosen. */
data class FilterColorToggle(val isEnable: Boolean)

/** The colour group. */
data class FilterColorItem(
    val filters: FilterColorToggle,
    val colorSelected: String?,
    val options: List<FilterColorOption>,
) : DelegateAdapterItem {
    override fun id(): Any = "color"
    override fun content(): Any = this
}
