/*
 * Supplies a Compose modifier element that creates a DisplayingDisappearingItemsNode bound to an
 * Animator and, on later compositions, hands a new animator to the existing node. Equality and
 * hash depend only on the animator, so Compose calls update only when a different animator
 * arrives.
 */
package com.daltarel.freepik.core.compose.animation

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class DisplayingDisappearingItemsElement(val animator: Animator<DisplayingDisappearingItemsNode>) :
  ModifierNodeElement<DisplayingDisappearingItemsNode>() {

  override fun create(): DisplayingDisappearingItemsNode {
    return DisplayingDisappearingItemsNode().apply { animator = this@DisplayingDisappearingItemsElement.animator }
  }

  override fun update(node: DisplayingDisappearingItemsNode) {
    // The swap happens only when the animator changed and the node is attached; a detached node
    // keeps its old animator.
    if (node.animator != animator && node.node.isAttached) {
      val originalAnimator = node.animator
      // The old animator is cancelled, its target cleared and its index reset to -1 before the
      // handover, so it stops animating and no longer points at this node.
      originalAnimator.cancel()
      originalAnimator.target = null
      originalAnimator.index = -1
      // The new animator gets this node as owner before the node starts using it.
      animator.owner = node
      node.animator = animator
    }
  }

  override fun InspectorInfo.inspectableProperties() {
    name = "DisplayingDisappearingItemsElement"
  }

  override fun equals(other: Any?) =
    this === other || other is DisplayingDisappearingItemsElement && animator == other.animator

  override fun hashCode() = animator.hashCode()

  override fun toString() = "DisplayingDisappearingItemsElement(animator=$animator)"
}
