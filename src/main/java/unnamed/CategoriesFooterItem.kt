package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The closing row of the categories list; it carries no data, so every footer is the same item. */
class CategoriesFooterItem : DelegateAdapterItem {
    override fun id(): Any = "categories_footer"

    override fun content(): Any = id()

    override fun equals(other: Any?): Boolean = other is CategoriesFooterItem

    override fun hashCode(): Int = id().hashCode()
}
