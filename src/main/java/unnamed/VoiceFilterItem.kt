package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Rows of the voice filters sheet: pickers that open a list, section titles and option groups. */
sealed interface VoiceFilterItem : DelegateAdapterItem {

    /** Where a picker row sits in its card: alone, or first / last of a pair. */
    enum class Position { SINGLE, TOP, BOTTOM }

    /** A row showing the current value of a list filter; tapping it opens the list. */
    data class Selector(val type: Type, val titleRes: Int, val value: String?, val position: Position) : VoiceFilterItem {
        enum class Type { USE_CASE, LANGUAGE, ACCENT }

        override fun id(): Any = "selector:$type"

        override fun content(): Any = this
    }

    data class Header(val titleRes: Int) : VoiceFilterItem {
        override fun id(): Any = "header:$titleRes"

        override fun content(): Any = this
    }

    /** Mutually exclusive options shown side by side (gender, favourites, order). */
    data class OptionGroup(val type: Type, val options: List<Option>) : VoiceFilterItem {
        enum class Type { GENDER, FILTER_BY, ORDER_BY }

        data class Option(val id: String, val labelRes: Int, val isSelected: Boolean, val iconRes: Int?)

        override fun id(): Any = "group:$type"

        override fun content(): Any = this
    }
}
