package unnamed

/**
 * The stock picker's filter collectors (kind 1: the category, kind 0: the subcategory): the
 * filter button shows as selected while a filter other than the default category is applied.
 */
class SearchResultsListener(
    private val fragment: FramePickerStockFragment,
    private val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = fragment.viewModel.uiState.value
        val category = if (kind.toInt() == 1) value as StockCategory else state.selectedCategory
        val subcategory = if (kind.toInt() == 1) state.selectedSubcategory else value as StockSubcategory?
        fragment.binding?.filterButton?.isSelected = category != StockCategory.Default || subcategory != null
    }
}
