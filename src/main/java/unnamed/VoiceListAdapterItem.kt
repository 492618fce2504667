package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Rows of the voices modal's list besides the voices themselves ([VoiceItem]). */
sealed interface VoiceListAdapterItem : DelegateAdapterItem {
    /** A section title ("My voices", "All voices"). */
    data class Header(val titleRes: Int) : VoiceListAdapterItem {
        override fun id(): Any = "header:$titleRes"

        override fun content(): Any = this
    }
}
