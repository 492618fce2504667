package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One row of the generator settings: the setting it stands for, its title and current value, an
 * image or icon, and its selected, disabled and locked flags. [cellType] places it in its block.
 */
data class GeneratorOptionView(
    val optionId: OptionType,
    val title: String,
    val value: String = "",
    val imageUrl: String? = null,
    val iconId: Int? = null,
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
    val isLocked: Boolean = false,
    val cellType: CellType = CellType.SINGLE,
    /** A resolution row marked with the generation label (for example, usable in unlimited mode). */
    val isGenerationLabel: Boolean = false,
    /** The row's value needs attention (e.g. a length that shots override). */
    val isWarning: Boolean = false,
) : DelegateAdapterItem {
    val locked: Boolean get() = isLocked
    val disabled: Boolean get() = isDisabled

    // Rows of a group share the setting, so the value tells them apart.
    override fun id(): Any = optionId to value

    override fun content(): Any = this

    fun withCellType(cellType: CellType): GeneratorOptionView = copy(cellType = cellType)
}
