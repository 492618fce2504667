package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One creation of the picker grid (CreationListPickerFragment): its identifier, label and whether it is picked. */
data class CreationCellView(
    val id: String,
    val label: String,
    val isSelected: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = id

    override fun content(): Any = this
}

/** The picker's cells, in list order. */
fun SelectableListViewModel.UiState.mapCells(): List<CreationCellView> =
    items.map { CreationCellView(it.id, it.label, it.isSelected) }
