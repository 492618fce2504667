/*
 * Keeps three untyped slots whose roles depend on the constructor and on which methods a caller
 * uses. The static factories act as view bindings: they look up required child views and throw
 * naming the first one missing. The on* and applyTo methods append opcodes to the int list in
 * state and objects to the list in value, and applyChanges replays them in order onto an applier,
 * then empties both. Other methods use the slots as per-thread storage, a cached locale list, a
 * trace header or a camera callback.
 */
package unnamed

import android.os.LocaleList
import androidx.compose.ui.text.intl.Locale as TextLocale
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.node.LayoutNode
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.views.RoundedCornerLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.util.concurrent.atomic.AtomicReference

class ItemBinding : NodeOperations, NodeSource, ResultCallback<Any?> {

    @JvmField
    var state: Any? = null
    @JvmField
    var value: Any? = null
    @JvmField
    var holder: Any? = null

    constructor(state: Any?, value: Any?, holder: Any?) {
        this.state = state
        this.value = value
        this.holder = holder
    }

    // The kind selects which pair of fields is prepared.
    constructor(kind: Byte) {
        when (kind.toInt()) {
            // Kind 21 prepares only the opcode list; value stays null, so the recording methods
            // that cast value need it assigned before they store objects.
            21 -> state = CollectionFactory.createList()
            23 -> {
                // Kind 23 sets up per-thread storage: other threads' entries sit in a map behind
                // the atomic reference, starting empty, and holder becomes the lock that
                // setValueForCurrentThread takes.
                state = AtomicReference(ThreadMapDefaults.EMPTY)
                holder = Any()
            }
            else -> holder = LockObject()
        }
    }

    constructor(host: CollectionRepository, brush: RepositoryHolder?, fillAlpha: AnalyticsTracking?) {
        this.state = host
        this.value = brush
        this.holder = fillAlpha
    }

    // The root layout is not stored.
    constructor(layout: ConstraintLayout?, view: View?, view1: View?, extra: Any?) {
        this.state = view
        this.value = view1
        this.holder = extra
    }

    constructor()

    override fun getNode(): Any? {
        return holder
    }

    /**
     * Main-thread reads take value directly without locking; any other thread looks up its id in
     * the current map and gets null if it never stored a value.
     */
    fun currentValue(): Any? {
        val id = ThreadIds.currentThreadId()
        if (id == MainThreadId.value) {
            return value
        }
        val localValues = (state as AtomicReference<*>).get() as ThreadIdMap
        val index = localValues.indexOf(id)
        if (index >= 0) {
            return localValues.values[index]
        }
        return null
    }

    /**
     * Writes operation before node because applyChanges reads the handler first and the target
     * second.
     */
    override fun applyTo(node: Any?, operation: Function2<Any?, Any?, *>?) {
        (state as IntArrayList).add(7)
        val operations = value as ObjectArrayList<Any?>
        operations.add(operation)
        operations.add(node)
    }

    companion object {
        @JvmStatic
        fun bindCounterView(rootView: View): ItemBinding? {
            var id = R.id.counterTv
            val count = InternalUtils.findViewByIdInTree(R.id.counterTv, rootView) as TextView?
            if (count != null) {
                id = R.id.downloadPb
                val progress = InternalUtils.findViewByIdInTree(R.id.downloadPb, rootView) as CircularProgressIndicator?
                if (progress != null) {
                    return ItemBinding(rootView as ConstraintLayout, count, progress)
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return null
        }

        @JvmStatic
        fun inflateTextOnly(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding? {
            val view = inflater.inflate(R.layout.custom_tab_item_text_only, parent, false)
            var id = R.id.iconIv
            val icon = InternalUtils.findViewByIdInTree(R.id.iconIv, view) as ImageView?
            if (icon != null) {
                val layout = view as RoundedCornerLayout
                val title = InternalUtils.findViewByIdInTree(R.id.titleTv, view) as TextView?
                if (title != null) {
                    return ItemBinding(layout, icon, title)
                }
                // Reached only when the icon was found but the title was not, so the message names
                // titleTv.
                id = R.id.titleTv
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        @JvmStatic
        fun inflateFiltersGroup(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding? {
            val view = inflater.inflate(R.layout.filters_group_item, parent, false)
            var id = R.id.recyclerView
            val recyclerView = InternalUtils.findViewByIdInTree(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.section
                val sectionView = InternalUtils.findViewByIdInTree(R.id.section, view)
                if (sectionView != null) {
                    // The section child is wrapped by SectionBinding and stored as holder, so
                    // holder here is a binding, not a view.
                    val section = SectionBinding.bind(sectionView)
                    return ItemBinding(view as ConstraintLayout, recyclerView, section)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        @JvmStatic
        fun inflateReferenceView(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding? {
            val view = inflater.inflate(R.layout.popup_reference_view, parent, false)
            var id = R.id.referenceIv
            val referenceImage = InternalUtils.findViewByIdInTree(R.id.referenceIv, view) as ShapeableImageView?
            if (referenceImage != null) {
                id = R.id.titleTv
                val title = InternalUtils.findViewByIdInTree(R.id.titleTv, view) as TextView?
                if (title != null) {
                    return ItemBinding(view as ConstraintLayout, referenceImage, title)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }
    }

    /**
     * Four ints, opcode 3 then from, to and count, read back in the same order on replay.
     */
    override fun onMove(from: Int, to: Int, count: Int) {
        val ops = state as IntArrayList
        ops.add(3)
        ops.add(from)
        ops.add(to)
        ops.add(count)
    }

    override fun onRemove(index: Int, count: Int) {
        val ops = state as IntArrayList
        ops.add(2)
        ops.add(index)
        ops.add(count)
    }

    /**
     * Replay reads and discards both the index and the instance, so inserts logged here never
     * reach the applier.
     */
    override fun onInsert(index: Int, instance: Any?) {
        val ops = state as IntArrayList
        ops.add(6)
        ops.add(index)
        (value as ObjectArrayList<Any?>).add(instance)
    }

    /**
     * Joins version 00, trace id, span id and flags with dashes; a null or false holder gives
     * flags 00, true gives 01, as in 00-<trace>-<span>-01.
     */
    fun toTraceparent(): String {
        val sampled = holder as Boolean? == true
        val flags = if (sampled) "01" else "00"
        val traceId = state as io.sentry.protocol.u?
        val spanId = value as TraceSpanId?
        return "00-" + traceId + "-" + spanId + "-" + flags
    }

    override fun onChange(index: Int, instance: Any?) {
        val ops = state as IntArrayList
        ops.add(5)
        ops.add(index)
        (value as ObjectArrayList<Any?>).add(instance)
    }

    /**
     * Opcode 1 carries no ints, only the node as one object argument.
     */
    override fun onClear(node: Any?) {
        (state as IntArrayList).add(1)
        (value as ObjectArrayList<Any?>).add(node)
    }

    /**
     * No arguments; on replay the applier's current node is added to committed before dispose is
     * called.
     */
    override fun dispose() {
        (state as IntArrayList).add(8)
    }

    /**
     * Clears e_3 on holder, removes every listener in state from the camera holder in value and
     * empties the list, so a repeated failure finds nothing to remove.
     */
    override fun onFailure(e: Throwable) {
        val consumer = holder as androidx.camera.view.a
        consumer.e_3 = null
        val list = state as ArrayList<BaseListener>
        if (!list.isEmpty()) {
            for (listener in list) {
                ((value as CameraInfoProvider) as CameraInfoHolder).removeCaptureListener(listener)
            }
            list.clear()
        }
    }

    /**
     * Success only clears e_3; the listeners in state stay registered.
     */
    override fun onSuccess(result: Any?) {
        val consumer = holder as androidx.camera.view.a
        consumer.e_3 = null
    }

    /**
     * Caches the converted platform default list, keyed by identity: it is rebuilt under the
     * holder lock when empty or when getDefault returns a different object. A default of two
     * locales yields a two-entry list in the same order.
     */
    fun getLocaleList(): TextLocaleList {
        val system = LocaleList.getDefault()
        var localeList: TextLocaleList?
        synchronized(holder as Any) {
            localeList = value as TextLocaleList?
            if (localeList == null || system !== state as LocaleList?) {
                val size = system.size()
                val list = ArrayList<TextLocale>(size)
                for (i in 0 until size) {
                    list.add(TextLocale(system.get(i)))
                }
                val created = TextLocaleList(list)
                state = system
                value = created
                return created
            }
        }
        return localeList!!
    }

    override fun onClearAll() {
        (state as IntArrayList).add(0)
    }

    // Replays the recorded operation codes and their arguments onto the applier.
    fun applyChanges(ks: LayoutNodeApplier, i: FragmentVideoGeneratedBinding) {
        val operationsSize = state as IntArrayList
        val size = operationsSize.size
        val args = value as ObjectArrayList<Any?>
        // Collects the node seen at each opcode 8 so a failure can report which were handled.
        val committed = ObjectArrayList<Any?>(null)
        var opCodeIndex = 0
        var argIndex = 0
        try {
            // Each opcode is followed by its own ints: log [3,0,2,1,5,4] with args [x] replays
            // onMove(0,2,1) then onChange(4,x), leaving argIndex at 1, equal to args.size.
            while (opCodeIndex < size) {
                when (operationsSize.get(opCodeIndex++)) {
                    0 -> ks.onClearAll()
                    1 -> ks.onClear(args.get(argIndex++))
                    2 -> {
                        val index = operationsSize.get(opCodeIndex++)
                        val count = operationsSize.get(opCodeIndex++)
                        ks.onRemove(index, count)
                    }
                    3 -> {
                        val from = operationsSize.get(opCodeIndex++)
                        val to = operationsSize.get(opCodeIndex++)
                        val count = operationsSize.get(opCodeIndex++)
                        ks.onMove(from, to, count)
                    }
                    4 -> ks.onReuse()
                    5 -> {
                        val index = operationsSize.get(opCodeIndex++)
                        ks.onChange(index, args.get(argIndex++))
                    }
                    6 -> {
                        // Consumed without being applied.
                        operationsSize.get(opCodeIndex++)
                        args.get(argIndex++) as LayoutNode
                    }
                    7 -> {
                        val handler = args.get(argIndex++) as Function2<Any?, Any?, *>
                        val context = args.get(argIndex++)
                        ks.applyTo(context, handler)
                    }
                    8 -> {
                        val previous = ks.current
                        // onTracked runs only for a TrackedNode that is in the tracked set; every
                        // current node goes into committed either way.
                        if (previous is TrackedNode && (i.trackedNodes as TrackedNodeSet).contains(previous)) {
                            previous.onTracked()
                        }
                        committed.add(previous)
                        ks.dispose()
                    }
                }
            }
            // Every recorded object must be consumed; a differing count means ints and objects
            // fell out of step.
            if (argIndex != args.size) {
                error("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (Applier operation size mismatch).")
            }
            // Both lists are reset only after a full replay; on failure they stay intact and go
            // into the exception.
            args.clear()
            operationsSize.size = 0
        } catch (e: Exception) {
            // opCodeIndex - 1 is the last log position read, which is the failing opcode only when
            // that opcode has no int arguments.
            throw ApplierException(args, committed, operationsSize, opCodeIndex - 1, e)
        } finally {
            // onEndChanges runs whether replay succeeds or throws.
            ks.onEndChanges()
        }
    }

    /**
     * Main thread writes value unlocked; others lock holder, overwrite an existing entry in place,
     * or store the map returned by withEntry when they have none yet.
     */
    fun setValueForCurrentThread(v: Any?) {
        val id = ThreadIds.currentThreadId()
        if (id == MainThreadId.value) {
            value = v
            return
        }
        synchronized(holder!!) {
            val localValues = (state as AtomicReference<Any?>).get() as ThreadIdMap
            val index = localValues.indexOf(id)
            if (index >= 0) {
                localValues.values[index] = v
                return
            }
            (state as AtomicReference<Any?>).set(localValues.withEntry(id, v))
        }
    }
}
