/*
 * A fixed list entry whose id and content both return key; items with the same key are equal.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class NewCharacterItem(
    val key: String = "new_character_item"
) : DelegateAdapterItem {
    override fun id(): Any = key

    override fun content(): Any = key

    override fun toString(): String = "NewCharacterButtonView(id=$key)"
}
