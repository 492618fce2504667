/*
 * Adapter item that wraps a list of icon category views for a delegate adapter.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class IconsCategoriesSliderItem(
    val iconsCategoriesView: ArrayList<*>
) : DelegateAdapterItem {

    /**
     * The id is the constant 1, so every instance reports the same identity.
     */
    override fun id(): Any {
        return 1
    }

    override fun content(): Any {
        return iconsCategoriesView
    }

    override fun toString(): String {
        return "IconsCategoriesSliderView(iconsCategoriesView=$iconsCategoriesView)"
    }
}
