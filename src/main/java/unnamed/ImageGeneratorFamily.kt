package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A model family row with its models nested under it; the row expands when the family is
 * selected.
 */
data class ImageGeneratorFamily(
    val family: ImageGeneratorFamilyModeItem,
    val models: List<ImageGeneratorAiModeView>,
) : DelegateAdapterItem {
    override fun id(): Any = family.name

    override fun content(): Any = this
}
