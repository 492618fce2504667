/*
 * Gives one class of three untyped slots several roles, chosen by the constructor: view holders
 * built by the companion factories, a keyboard helper, a dialog launcher, aligned mask animation
 * lists and a change recorder. Methods cast the slots to the types their role needs, so calling a
 * method on an instance built for another role fails at the cast. In recording mode the record
 * methods append integer opcodes and integer operands to a ChangeList and object operands to a
 * ValueStack; applyChanges later replays them in the same order onto a PopupMenuViews and empties
 * both.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.node.LayoutNode
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Holder of three values. Depending on the constructor it serves as a view binding,
 * a recorder of applier operations that are replayed later, or a plain value triple.
 */
@StableType
class ViewBindings : ChangeRecorder, ViewBinding2 {
    /**
     * Holds the opcode list in recording mode and the first wrapped object otherwise; unlike the
     * other two slots it is fixed at construction.
     */
    @JvmField
    val applierOps: Any?

    @JvmField
    var slotTable: Any? = null

    @JvmField
    var content: Any? = null

    /**
     * Builds two lists aligned with masks: index i holds a ShapeAnimation over masks[i]'s path
     * keyframes in applierOps and its opacity animation in slotTable, so two masks give two
     * entries in each list, in the same order.
     */
    constructor(masks: List<Mask>) {
        content = masks
        applierOps = ArrayList<Any?>(masks.size)
        slotTable = ArrayList<Any?>(masks.size)
        for (i in masks.indices) {
            (applierOps as ArrayList<Any?>).add(ShapeAnimation(masks[i].maskPath.keyframes))
            (slotTable as ArrayList<Any?>).add(masks[i].opacity.createAnimation())
        }
    }

    /**
     * The explicit Any? casts in EMPTY select this overload.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        applierOps = first
        slotTable = second
        content = third
    }

    constructor(component: Component, provider: Provider?, listener: Listener?) {
        applierOps = component
        slotTable = provider
        content = listener
    }

    constructor(
        context: Context,
        navigator: DialogNavigator,
        fragmentManager: FragmentManager?,
        option: Option?,
    ) {
        applierOps = context
        slotTable = navigator
        content = fragmentManager
    }

    constructor(source: Source?, component: Component, option: Option?) {
        applierOps = source
        slotTable = component
        content = option
    }

    constructor(layout: ConstraintLayout?, view: View?, view1: View?, view2: View?) {
        applierOps = view
        slotTable = view1
        content = view2
    }

    /**
     * The recycler view goes to slotTable and the plain view to applierOps, so slot order differs
     * from parameter order.
     */
    constructor(layout: ConstraintLayout?, recyclerView: RecyclerView?, view: View?, progressBar: ProgressBar?) {
        slotTable = recyclerView
        applierOps = view
        content = progressBar
    }

    constructor(layout: ConstraintLayout?, view: View?, recyclerView: RecyclerView?) {
        slotTable = layout
        applierOps = view
        content = recyclerView
    }

    /**
     * The view is kept for updateSelection and the input method manager is looked up only on first
     * use; LazyThreadSafetyMode.NONE adds no locking, so that first access must not race across
     * threads.
     */
    constructor(view: View) {
        applierOps = view
        slotTable = lazy(LazyThreadSafetyMode.NONE) {
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        content = KeyboardControllerCompat(view)
    }

    constructor(holder: Holder?) {
        applierOps = holder
    }

    /**
     * Recording mode: every record method and applyChanges need this form, since they cast
     * applierOps to ChangeList and slotTable to ValueStack.
     */
    constructor(content: Any?) {
        applierOps = ChangeList()
        slotTable = ValueStack<Any?>(null)
        this.content = content
    }

    override fun getContent(): Any? {
        return content
    }

    /**
     * Pushes the block before the value; applyChanges relies on that order, reading the block at
     * valueIndex and the value at valueIndex + 1.
     */
    override fun recordMovableContent(value: Any?, block: (Any?, Any?) -> Unit) {
        (applierOps as ChangeList).add(7)
        val values = slotTable as ValueStack<Any?>
        values.add(block)
        values.add(value)
    }

    /**
     * Three integer operands in the order from, to, count, read back at op + 1 to op + 3.
     */
    override fun recordMoveNodes(from: Int, to: Int, count: Int) {
        val ops = applierOps as ChangeList
        ops.add(3)
        ops.add(from)
        ops.add(to)
        ops.add(count)
    }

    /**
     * removeFrom then moveCount, read back at op + 1 and op + 2.
     */
    override fun recordUpNodes(removeFrom: Int, moveCount: Int) {
        val ops = applierOps as ChangeList
        ops.add(2)
        ops.add(removeFrom)
        ops.add(moveCount)
    }

    /**
     * applyChanges consumes this offset and value without replaying them, which keeps valueIndex
     * aligned with later opcodes.
     */
    override fun recordUpdateValue(slotOffset: Int, value: Any?) {
        val ops = applierOps as ChangeList
        ops.add(6)
        ops.add(slotOffset)
        (slotTable as ValueStack<Any?>).add(value)
    }

    /**
     * Works only on an instance from the context-and-navigator constructor; the navigator shows
     * the message with data as the listener.
     */
    fun findThemeDataForAd(message: String, data: EditorTool?) {
        (slotTable as DialogNavigator).show(applierOps as Context, message, listener = data)
    }

    override fun recordSetNode(slotOffset: Int, value: Any?) {
        val ops = applierOps as ChangeList
        ops.add(5)
        ops.add(slotOffset)
        (slotTable as ValueStack<Any?>).add(value)
    }

    override fun recordCreateNode(value: Any?) {
        (applierOps as ChangeList).add(1)
        (slotTable as ValueStack<Any?>).add(value)
    }

    /**
     * No operands; the node released is whatever the target reports as current during replay.
     */
    override fun recordReleaseNode() {
        (applierOps as ChangeList).add(8)
    }

    /**
     * Replays the recorded operations onto [slotReader] and clears the recording.
     * Any failure is wrapped in an [ApplyException] carrying the failing operation index.
     */
    fun applyChanges(slotReader: PopupMenuViews, viewModel: ApplyContext) {
        val ops = applierOps as ChangeList
        val size = ops.size
        val values = slotTable as ValueStack<Any?>
        // Collects every node released by opcode 8 so a failure report can include them.
        val stack = ValueStack<Any?>(null)
        try {
            var i = 0
            var valueIndex = 0
            try {
                while (i < size) {
                    // i is moved past each operand before that operand is read, so on failure i -
                    // 1 is the last position touched: for opcode 3 at position 10, a failing
                    // recordMoveNodes leaves i at 14 and reports 13.
                    val op = i
                    i++
                    when (ops.get(op)) {
                        0 -> slotReader.recordStartGroup()

                        1 -> {
                            slotReader.recordCreateNode(values.get(valueIndex))
                            valueIndex++
                        }

                        2 -> {
                            i = op + 2
                            val removeFrom = ops.get(op + 1)
                            i = op + 3
                            slotReader.recordUpNodes(removeFrom, ops.get(op + 2))
                        }

                        3 -> {
                            i = op + 2
                            val from = ops.get(op + 1)
                            i = op + 3
                            val to = ops.get(op + 2)
                            i = op + 4
                            slotReader.recordMoveNodes(from, to, ops.get(op + 3))
                        }

                        4 -> slotReader.clear()

                        5 -> {
                            i = op + 2
                            slotReader.recordSetNode(ops.get(op + 1), values.get(valueIndex))
                            valueIndex++
                        }

                        6 -> {
                            // The recorded offset and node are consumed but not replayed.
                            i = op + 2
                            ops.get(op + 1)
                            values.get(valueIndex) as LayoutNode?
                            valueIndex++
                        }

                        7 -> {
                            // With the block at value position 4 and its value at 5, valueIndex
                            // ends at 6.
                            val valueSlot = valueIndex + 1
                            val block = values.get(valueIndex) as (Any?, Any?) -> Unit
                            valueIndex += 2
                            slotReader.recordMovableContent(values.get(valueSlot), block)
                        }

                        8 -> {
                            val current = slotReader.current
                            // A tracked observer is told it is forgotten before the node is
                            // released; an untracked one gets no callback.
                            if (current is RememberObserver) {
                                if (viewModel.tracked.contains(current)) {
                                    current.forgotten()
                                }
                            }
                            stack.add(current)
                            slotReader.recordReleaseNode()
                        }

                        else -> {}
                    }
                }
                // Every pushed value must be consumed exactly once; a leftover value means an
                // opcode and its operands got out of step.
                if (valueIndex != values.size) {
                    RuntimeErrors.fail("Applier operation size mismatch")
                }
                // The recording is emptied only after a full replay, so on failure the ops and
                // values are still intact inside the ApplyException.
                values.clear()
                ops.size = 0
            } catch (e: Exception) {
                throw ApplyException(values, stack, ops, i - 1, e)
            }
        } finally {
            // endChanges runs whether the replay succeeded or failed.
            slotReader.endChanges()
        }
    }

    override fun recordStartGroup() {
        (applierOps as ChangeList).add(0)
    }

    /**
     * Needs the view constructor; the first call triggers the input method manager lookup.
     */
    fun updateSelection(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int) {
        ((slotTable as Lazy<*>).value as InputMethodManager).updateSelection(
            applierOps as View,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd,
        )
    }

    companion object {
        @JvmField
        val EMPTY = ViewBindings(null as Any?, null as Any?, null as Any?)

        @JvmStatic
        fun bindDownloadProgress(view: View): ViewBindings? {
            // id tracks the lookup in progress, so the error names the first missing view: if
            // counterTv is found but downloadPb is not, the message names downloadPb.
            var id = R.id.counterTv
            val counterTv = ViewLookup.findChildViewById(R.id.counterTv, view) as TextView?
            if (counterTv != null) {
                id = R.id.downloadPb
                val downloadPb = ViewLookup.findChildViewById(R.id.downloadPb, view) as CircularProgressIndicator?
                if (downloadPb != null) {
                    return ViewBindings(view as ConstraintLayout, counterTv, downloadPb)
                }
            }
            ThrowHelper.raise("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        @JvmStatic
        fun bindRetryMessage(view: View): ViewBindings? {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // before the ID checks.
            val layout = view as ConstraintLayout
            var id = R.id.messageTv
            val messageTv = ViewLookup.findChildViewById(R.id.messageTv, view) as TextView?
            if (messageTv != null) {
                id = R.id.retryView
                val retryView = ViewLookup.findChildViewById(R.id.retryView, view) as TextView?
                if (retryView != null) {
                    return ViewBindings(layout, messageTv, retryView)
                }
            }
            ThrowHelper.raise("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        /** Returns a copy; each bit of [mask] keeps the original's value for that position. */
        @JvmStatic
        fun copy(
            original: ViewBindings,
            node: androidx.compose.ui.node.k?,
            state: NodeState?,
            options: NodeOptions?,
            mask: Int,
        ): ViewBindings {
            // Bit 1 keeps applierOps, bit 2 slotTable, bit 4 content; mask 5 keeps the first and
            // third slots of original and takes state from the arguments.
            val newNode: NodeInfo? = if ((mask and 1) != 0) original.applierOps as NodeInfo? else node
            val newState = if ((mask and 2) != 0) original.slotTable as NodeState? else state
            val newOptions = if ((mask and 4) != 0) original.content as NodeOptions? else options
            return ViewBindings(newNode, newState, newOptions)
        }

        @JvmStatic
        fun inflateAgentSpaceRun(inflater: LayoutInflater, parent: ViewGroup?): ViewBindings? {
            // With attachToRoot false the card is not added to parent, which only supplies layout
            // parameters.
            val view = inflater.inflate(R.layout.item_agent_space_run, parent, false)
            var id = R.id.agentSpaceRunProgress
            val progress = ViewLookup.findChildViewById(R.id.agentSpaceRunProgress, view) as CircularProgressIndicator?
            if (progress != null) {
                id = R.id.agentSpaceRunStatusTv
                val statusTv = ViewLookup.findChildViewById(R.id.agentSpaceRunStatusTv, view) as TextView?
                if (statusTv != null) {
                    return ViewBindings(view as MaterialCardView, progress, statusTv)
                }
            }
            ThrowHelper.raise("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }
    }
}
