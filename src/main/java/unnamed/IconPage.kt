package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One loaded page of an icon list: every item to show, earlier pages included. */
data class IconPage(
    val items: List<DelegateAdapterItem>,
)
