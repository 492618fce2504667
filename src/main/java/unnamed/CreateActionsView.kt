/*
 * Wraps a chip list as one adapter item with a fixed id, content holding that same list, and a
 * label counting its entries.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

public data class CreateActionsView(
  val chips: ArrayList<*>,
) : DelegateAdapterItem {

  public override fun id(): Any =
    "create_actions"

  public override fun content(): Any =
    CreateActionsContent(chips)

  /**
   * With three chips the label reads "CreateActions: 3 options"; the element type is not checked.
   */
  public override fun accessibilityLabel(): String? =
    "CreateActions: ${chips.size} options"

  public data class CreateActionsContent(
    val chips: ArrayList<*>,
  )

}
