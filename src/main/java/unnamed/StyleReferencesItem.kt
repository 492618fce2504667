package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The cinematic styles row of the generation settings: the chosen styles as one text. */
data class StyleReferencesItem(val styles: String) : DelegateAdapterItem {
    override fun id(): Any = "style_references"

    override fun content(): Any = styles
}
