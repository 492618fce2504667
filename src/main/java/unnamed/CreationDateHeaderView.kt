package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Date header row of the creation picker grid.
 *
 * [key] identifies the group, [title] is the shown label, [creationIds] are the creations in the
 * group and [allSelected] tells whether all of them are selected.
 */
internal data class CreationDateHeaderView(
  val key: String,
  val title: String,
  val creationIds: List<Long>,
  val allSelected: Boolean,
) : DelegateAdapterItem {

  /**
   * The id depends only on key, so a header keeps its identity when its title, creationIds or
   * allSelected change.
   */
  override fun id(): Any = "date_header:$key"

  /**
   * Data-class equality over all four fields decides whether the row's content changed.
   */
  override fun content(): Any = this
}
