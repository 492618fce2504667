package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A cinematographer section (camera, lens brand, focal length, aperture) with its options and the one selected; a row of the picker. */
data class CinematographerSectionItem(
    val selectedIndex: Int,
    val iconRes: Int,
    val key: String,
    val title: String,
    val options: List<CinematographerOption>,
) : DelegateAdapterItem {
    override fun id(): Any = key

    override fun content(): Any = this
}
