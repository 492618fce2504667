package com.daltarel.freepik.features.filters.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The heading of one filter section: its icon and its title. */
data class SectionHeader(val iconRes: Int, val titleRes: Int) : DelegateAdapterItem {
    override fun id(): Any = "section:$titleRes"

    override fun content(): Any = this
}
