/*
 * A list item for a date section header, holding the creation ids under that date and whether all
 * of them are selected.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CreationDateHeader(
    val key: String,
    val title: String,
    val creationIds: List<Long>,
    val allSelected: Boolean
): DelegateAdapterItem {
    /**
     * The id is the key with a "date_header:" prefix, so key "today" gives "date_header:today".
     */
    override fun id() = "date_header:$key"

    override fun content() = this

    override fun toString(): String =
        "CreationDateHeaderView(key=$key, title=$title, creationIds=$creationIds, allSelected=$allSelected)"
}
