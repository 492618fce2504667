/*
 * Resolves a TargetValue for this node and passes it to applyTarget. The target of an ancestor
 * handler, found by an ancestor walk, wins over the node's own target. Only Main-pass panel events
 * with a change accepted by matchesEvent are handled. Type 4 sets pending and resolves unless the
 * descendant walk clears the flag, while type 5, onLeave and onDetach release it. Releasing hands
 * resolution to an ancestor handler or applies null.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

abstract class AbstractFragmentTargetHandler(
    fixedTarget: TargetValue?,
    var anchor: Anchor?,
) : ComposeTheme.Node(), PanelEventListener, PointerInputNode, LocalsConsumer {

    /**
     * Starts as fixedTarget, but resolveAndApplyTarget prefers an ancestor handler's target when
     * one is found.
     */
    var target: TargetValue? = fixedTarget
    var pending = false

    override fun measureInsets(): Long {
        // Without an anchor the insets are zero; otherwise each value is rounded to pixels with
        // the layout node's density.
        if (anchor == null) return Insets.zero
        val density = NodeLookup.requireLayoutNode(this).density
        return Insets.spacing(
            density.roundToPx(10.0f),
            density.roundToPx(40.0f),
            density.roundToPx(10.0f),
            density.roundToPx(40.0f),
        )
    }

    fun resolveAndApplyTarget() {
        val holder = ObjectHolder<Any?>()
        CountUtils.visitAncestors(this, PropertyExtractor(holder))
        val handler = holder.element as AbstractFragmentTargetHandler?
        applyTarget(handler?.target ?: target)
    }

    fun markPendingAndResolve() {
        val shouldApply = BooleanHolder()
        shouldApply.element = true
        CountUtils.visitDescendants(this, SwitchLambda(shouldApply, 0.toByte()))
        // A descendant visit may clear this flag, and then nothing is applied here.
        if (shouldApply.element) {
            resolveAndApplyTarget()
        }
    }

    override fun onPanelEvent(event: PanelEvent, pass: PointerEventPass, bounds: Long) {
        if (pass != PointerEventPass.Main) return

        val eventType = if (event.changes.any { matchesEvent(it.pointerType) }) {
            event.type
        } else return

        when (eventType) {
            4 -> {
                pending = true
                markPendingAndResolve()
            }
            5 -> releasePending()
            else -> Unit
        }
    }

    fun releasePending() {
        // Clearing the flag first means onLeave followed by onDetach releases only once.
        if (!pending) return

        pending = false
        if (isAttached()) {
            val holder = ObjectHolder<Any?>()
            CountUtils.visitAncestors(this, TraversalCallback(holder, 1.toByte()))
            val handler = holder.element as AbstractFragmentTargetHandler?
            if (handler != null) handler.resolveAndApplyTarget()
            else applyTarget(null)
        }
    }

    override fun onLeave() = releasePending()

    override fun onDetach() {
        releasePending()
        super.onDetach()
    }

    abstract fun applyTarget(resolved: TargetValue?)
    abstract fun matchesEvent(type: Int): Boolean
}
