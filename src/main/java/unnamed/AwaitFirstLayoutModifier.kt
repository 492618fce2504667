/*
 * Lets a coroutine suspend until this modifier's layout node is first laid out. awaitFirstLayout
 * lazily creates a one-shot signal. The attached node, whose reference the modifier keeps, then
 * queues a rect request under its layout node's id, and that request's callback completes the
 * signal. Detaching cancels the pending request and clears the stored node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

public class AwaitFirstLayoutModifier() : ModifierNodeElement<AwaitFirstLayoutModifier.AwaitFirstLayoutNode>() {
	var signal: FirstLayoutSignal<Unit>? = null
	var node: AwaitFirstLayoutNode? = null

	/**
	 * The signal is stored before onAttach is re-run on an already attached node, because onAttach
	 * queues a request only when a signal exists. Later calls reuse the same signal.
	 */
	suspend fun awaitFirstLayout() {
		val signal = this.signal ?: FirstLayoutSignal<Unit>().also {
			this.signal = it
			val node = node
			if (node != null && node.isAttached) {
				node.onAttach()
			}
		}
		signal.await()
	}

	override fun create(): AwaitFirstLayoutNode {
		return AwaitFirstLayoutNode()
	}

	override fun update(node: AwaitFirstLayoutNode) = Unit

	override fun equals(other: Any?): Boolean = other === this
	override fun hashCode(): Int = 234

	override fun InspectorInfo.inspectableProperties() {
		name = "AwaitFirstLayoutModifier"
	}

	public inner class AwaitFirstLayoutNode : AnimationListenerBase() {
		var request: RectRequestQueue.RectRequest? = null

		override fun onAttach() {
			this@AwaitFirstLayoutModifier.node = this
			if (signal != null) {
				val layoutNode = requireLayoutNode(this)
				val id = layoutNode.b
				val rectManager = requireOwner(layoutNode).rectManager
				val queue = rectManager.requestQueue
				val requests = queue.requests
				val request = unnamed.RectRequest(id, this) { signal?.complete(Unit) }
				var first = requests.get(id)
				if (first == null) {
					requests.set(id, request)
					first = request
				}
				// Append the new request to the end of the chain for this id
				if (first !== request) {
					var last: RectRequestQueue.RectRequest = first
					while (true) {
						last = last.next ?: break
					}
					last.next = request
				}
				val ownLayoutNode = requireLayoutNode(this.node)
				if (ownLayoutNode.g_2 != -4) {
					val rects = rectManager.rects
					val index = rectManager.indexOf(ownLayoutNode)
					// Set the flag bits in this node's entry of the rect list
					val items = rects.items as LongArray
					val i = index + 2
					items[i] = items[i] and 0x6fffffffffffffffL or 0x9000000000000000uL.toLong()
				}
				rectManager.dirty = true
				rectManager.invalidate()
				// The request is kept so that onDetach can cancel it if the node leaves before the
				// callback fires.
				this@AwaitFirstLayoutNode.request = request
			}
		}

		override fun onDetach() {
			if (this@AwaitFirstLayoutModifier.node == this) this@AwaitFirstLayoutModifier.node = null
			request?.cancel()
			request = null
		}
	}
}
