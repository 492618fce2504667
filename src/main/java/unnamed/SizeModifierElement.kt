/*
 * A Compose modifier element that creates a SizeModifierNode and keeps it set to SizeMode.Max and
 * enabled. Size and enabled are fixed values, and equals and hashCode compare only those two.
 * Because of that, any two instances are equal, so Compose can skip updating an existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class SizeModifierElement : ModifierNodeElement<SizeModifierNode>() {

  val size: SizeMode = SizeMode.Max
  val enabled: Boolean = true
  val inspectorInfo: InspectorInfo.() -> Unit = {}

  override fun create(): SizeModifierNode {
    val node = SizeModifierNode()
    node.size = size
    node.enabled = enabled
    return node
  }

  override fun update(node: SizeModifierNode) {
    node.size = size
    node.enabled = enabled
  }

  /**
   * Inspector output comes only from the empty inspectorInfo lambda, which equals and hashCode
   * leave out.
   */
  override fun InspectorInfo.inspectableProperties() {
    inspectorInfo()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    val modifier = other as? SizeModifierElement ?: return false

    if (size != modifier.size) return false
    if (enabled != modifier.enabled) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = size.hashCode()
    result = 31 * result + enabled.hashCode()
    return result
  }

}
