/*
 * Provides a SharingStarted whose command flow never reads the subscriber count, and whose
 * toString names it Eagerly only for kind 29. Its companion holds independent static helpers that
 * fall into groups: a max-heap kept in a MutableIntList, where values enter through addToMaxHeap
 * and leave largest-first through takeMaxFromHeap; format and argument checks that throw on bad
 * input; Bundle readers; a parser for brace option groups in prompt text; a row/column measurement
 * pass; and ordinal tests on LtxUpscaleState.
 */
package unnamed

import android.os.Bundle
import androidx.collection.MutableIntList
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

public class SharingStartedEagerly(@JvmField public val kind: Byte) : ConfigurableItem, SharingStarted {

    /**
     * The source is never read. Every item built this way gets kind 13, which toString does not
     * map to the Eagerly name.
     */
    public constructor(source: ConfigurationSource) : this(13)

    /**
     * subscriptionCount is ignored, so the commands do not depend on how many collectors exist.
     * START and a zero byte are handed to ak4.
     */
    public override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        ak4(SharingCommand.START, 0.toByte())

    // No-op.
    public override fun configure(value: String) {}

    /**
     * Only kind 29 gives "SharingStarted.Eagerly". Any other kind, including 13 from the source
     * constructor, falls back to the default class-and-hash text.
     */
    public override fun toString(): String = when (kind.toInt()) {
        29 -> "SharingStarted.Eagerly"
        else -> super.toString()
    }

    public companion object {
        // Pushes a value onto a max-heap, skipping it when it already sits at either end.
        @JvmStatic
        public fun addToMaxHeap(list: MutableIntList, value: Int) {
            // Only the root and the last slot are compared, so a value equal to an inner element
            // is still added: adding 5 to [9, 5, 7] inserts a second 5.
            if (list.size != 0 && (list[0] == value || list[list.size - 1] == value)) {
                return
            }
            var index = list.size
            list.add(value)
            while (index > 0) {
                // ((i + 1) ushr 1) - 1 equals (i - 1) / 2, so slots 3 and 4 both have parent 1.
                val parent = ((index + 1) ushr 1) - 1
                val parentValue = list[parent]
                // A tie stops the climb, so a new value never passes an equal parent.
                if (value <= parentValue) {
                    break
                }
                // Parents shift down into the hole instead of swapping, and the value is written
                // once after the loop. Adding 8 to [9, 5, 7]: parent 5 moves down to slot 3,
                // parent 9 stops the climb, and the result is [9, 8, 7, 5].
                list[index] = parentValue
                index = parent
            }
            list[index] = value
        }

        @JvmStatic
        public fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            // Returns the same decoder narrowed to JsonDecoder, so Json-only reads become
            // available. Any other format ends in an IllegalStateException naming the decoder's
            // class.
            val jsonDecoder = decoder as? JsonDecoder
            if (jsonDecoder != null) {
                return jsonDecoder
            }
            throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
            )
        }

        @JvmStatic
        public fun checkJsonEncoder(encoder: Encoder) {
            if ((encoder as? JsonEncoder) != null) {
                return
            }
            throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
            )
        }

        @JvmStatic
        public fun checkNonNegative(value: Long, role: String) {
            // Zero passes. For role "delay" and -5 the message reads "delay (-5) must be >= 0".
            if (value < 0L) {
                throw IllegalArgumentException("$role ($value) must be >= 0")
            }
        }

        @JvmStatic
        public fun checkParallelism(parallelism: Int) {
            // require throws IllegalArgumentException, so 0 and every negative level are rejected.
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        @JvmStatic
        public fun checkRoundingUnnecessary(condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        @JvmStatic
        public fun launchFuture(scope: CoroutineScope, block: suspend CoroutineScope.() -> Any?): hx6 {
            val context = fk2.b(scope, EmptyCoroutineContext)
            val coroutine = je7<Any?>(context)
            // CoroutineStart.DEFAULT is passed, the mode that schedules the block immediately
            // rather than on first demand as LAZY would.
            coroutine.f0(CoroutineStart.DEFAULT, coroutine, block)
            return coroutine.e
        }

        @JvmStatic
        public fun getRequiredInt(bundle: Bundle, key: String): Int {
            val value = bundle.getInt(key, Int.MIN_VALUE)
            // MIN_VALUE may be a stored value; a second read with another default tells a missing key apart.
            if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                l09.K(key)
            }
            // A key stored as Int.MIN_VALUE reads MIN_VALUE on both reads, skips the missing-key
            // branch and is returned unchanged.
            return value
        }

        @JvmStatic
        public fun textDirectionForOffset(layoutResult: sxb, offset: Int): gy9 {
            val input = layoutResult.a
            val paragraphs = layoutResult.b
            if (input.a.b.length != 0) {
                val line = paragraphs.d(offset)
                // Offset 0 has no previous neighbour and the end offset has no next one, so those
                // sides are skipped. If paragraphs.d gives the same result for the offset and
                // either neighbour, layoutResult.a decides; otherwise, and for empty input,
                // layoutResult.g does.
                if (offset != 0 && line == paragraphs.d(offset - 1) ||
                    offset != input.a.b.length && line == paragraphs.d(offset + 1)
                ) {
                    return layoutResult.a(offset)
                }
            }
            return layoutResult.g(offset)
        }

        // Parses "{a|b|[c]|custom:d}" option groups; brackets mark the selected option.
        @JvmStatic
        public fun parsePromptOptions(text: String): ParsedPrompt {
            val groups = ArrayList<PromptOptionGroup>()
            // The pattern needs at least one '|' inside the braces and ends a group at its first
            // '}', so "{solo}" is left alone. The index counts matches in text order.
            Regex("\\{([^}]+\\|[^}]+)\\}").findAll(text).forEachIndexed { index, match ->
                val placeholder = match.value
                val body = match.groupValues[1]
                val options = ArrayList<String>()
                val customIndices = LinkedHashSet<Int>()
                var selectedIndex = 0
                // If several options are bracketed, the last one wins; if none are, option 0 stays
                // selected.
                body.split("|").forEachIndexed { optionIndex, rawOption ->
                    var option = rawOption.trim()
                    // Only the bracket contents are kept, untrimmed, so "x[ dog ]y" becomes " dog
                    // ". The custom: test runs afterwards, so "[custom:d]" counts as custom but
                    // "custom:[d]" does not.
                    val selection = Regex("\\[([^\\]]+)\\]").find(option)
                    if (selection != null) {
                        option = selection.groupValues[1]
                        selectedIndex = optionIndex
                    }
                    if (option.startsWith("custom:")) {
                        options.add(option.removePrefix("custom:"))
                        customIndices.add(optionIndex)
                    } else {
                        options.add(option)
                    }
                }
                if (options.size > 1) {
                    // "{cat|[dog]|custom:bird}" gives options cat, dog and bird, selected index 1,
                    // custom indices {2}, and the whole brace text as placeholder together with
                    // its start offset.
                    groups.add(
                        PromptOptionGroup(index, options, selectedIndex, placeholder, match.range.first, customIndices)
                    )
                }
            }
            return ParsedPrompt(text, groups)
        }

        @JvmStatic
        public fun isNullValue(bundle: Bundle, key: String): Boolean {
            // A missing key gives false even though get would also return null for it; only a key
            // stored with a null value gives true.
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        @JvmStatic
        public fun isIoOrCancellation(error: Exception): Boolean {
            // && binds tighter than ||, so the test reads: an IOException that is not a
            // JsonEncodingException, or any CancellationException. Coroutine cancellation matches,
            // because Kotlin's CancellationException is this same class on the JVM.
            return error is IOException && error !is JsonEncodingException || error is CancellationException
        }

        @JvmStatic
        public fun <T> createSharedFlow(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
            lazy(mode, initializer)

        @JvmStatic
        public fun <T> createStateFlow(initializer: () -> T): Lazy<T> = lazy(initializer)

        @JvmStatic
        public fun measureRowColumn(
            policy: d7a,
            mainAxisMin: Int,
            crossAxisMin: Int,
            mainAxisMax: Int,
            crossAxisMax: Int,
            arrangementSpacing: Int,
            measureScope: kq7,
            measurables: List<hq7>,
            placeables: Array<gw8?>,
            count: Int,
        ): jq7 {
            // Held as Long so the gap total between weighted children is computed without Int
            // overflow.
            val spacing = arrangementSpacing.toLong()
            val childrenMainAxisSize = IntArray(count)
            var crossAxisSpace = 0
            var weightChildrenCount = 0
            var fixedSpace = 0
            var spaceAfterLastNoWeight = 0
            var totalWeight = 0.0f
            // In the first pass, children with a positive weight are only counted and their
            // weights summed. Every other child is measured now against the space still left, and
            // its placeable is stored.
            for (index in 0 until count) {
                val child = measurables[index]
                val weight = eg9.l(eg9.i(child))
                if (weight > 0.0f) {
                    totalWeight += weight
                    weightChildrenCount++
                } else {
                    val remaining = mainAxisMax - fixedSpace
                    var placeable = placeables[index]
                    if (placeable == null) {
                        // An unbounded main axis stays unbounded; a negative remainder, left after
                        // earlier children overflowed, is clamped to 0.
                        val maxSize = if (mainAxisMax == Int.MAX_VALUE) {
                            Int.MAX_VALUE
                        } else {
                            if (remaining < 0) 0 else remaining
                        }
                        placeable = child.g0(policy.e(0, maxSize, crossAxisMax, false))
                    }
                    val mainSize = policy.c(placeable)
                    val crossSize = policy.b(placeable)
                    childrenMainAxisSize[index] = mainSize
                    var spaceLeft = remaining - mainSize
                    if (spaceLeft < 0) {
                        spaceLeft = 0
                    }
                    // Spacing after a fixed child is capped by the room left. With max 100,
                    // spacing 10 and children of 30 and 40, fixedSpace becomes 40, then 90, and
                    // drops to 80 once the last trailing gap is removed.
                    spaceAfterLastNoWeight = Math.min(arrangementSpacing, spaceLeft)
                    fixedSpace += mainSize + spaceAfterLastNoWeight
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                    placeables[index] = placeable
                }
            }
            val weightedSpace: Int
            if (weightChildrenCount == 0) {
                fixedSpace -= spaceAfterLastNoWeight
                weightedSpace = 0
            } else {
                val totalSpacing = (weightChildrenCount - 1) * spacing
                var remainingToTarget =
                    (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) - fixedSpace - totalSpacing
                if (remainingToTarget < 0L) {
                    remainingToTarget = 0L
                }
                val weightUnitSpace = remainingToTarget / totalWeight
                for (index in 0 until count) {
                    // Afterwards remainingToTarget holds only the rounding error; children with
                    // weight 0 subtract round(0) = 0.
                    remainingToTarget -= Math.round(eg9.l(eg9.i(measurables[index])) * weightUnitSpace).toLong()
                }
                var weightedTotal = 0
                for (index in 0 until count) {
                    // The first pass fills every unweighted slot, so this loop measures only
                    // weighted children.
                    if (placeables[index] == null) {
                        val child = measurables[index]
                        val parentData = eg9.i(child)
                        val weight = eg9.l(parentData)
                        if (!(weight > 0.0f)) {
                            cp6.b("All weights <= 0 should have placeables")
                        }
                        // Spreads the rounding remainder one pixel at a time.
                        val remainderUnit = java.lang.Long.signum(remainingToTarget)
                        remainingToTarget -= remainderUnit.toLong()
                        // 110 px over weights 1 and 3 gives a unit of 27.5. Rounding gives 28 and
                        // 83, a remainder of -1, so the first weighted child gets 27 and the
                        // second 83, a total of 110.
                        val childMainAxisSize = Math.max(0, Math.round(weight * weightUnitSpace) + remainderUnit)
                        val placeable = child.g0(
                            policy.e(
                                if ((parentData?.b ?: true) && childMainAxisSize != Int.MAX_VALUE) childMainAxisSize else 0,
                                childMainAxisSize,
                                crossAxisMax,
                                true
                            )
                        )
                        val mainSize = policy.c(placeable)
                        val crossSize = policy.b(placeable)
                        childrenMainAxisSize[index] = mainSize
                        weightedTotal += mainSize
                        crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                        placeables[index] = placeable
                    }
                }
                // The weighted total plus gaps is clamped between 0 and the room left after the
                // fixed children.
                var total = (weightedTotal + totalSpacing).toInt()
                val available = mainAxisMax - fixedSpace
                if (total < 0) {
                    total = 0
                }
                if (total > available) {
                    total = available
                }
                weightedSpace = total
            }
            val mainAxisTotal = weightedSpace + fixedSpace
            // The layout is never smaller than mainAxisMin, and its cross size never smaller than
            // crossAxisSpace or a non-negative crossAxisMin.
            val mainAxisLayoutSize = Math.max(if (mainAxisTotal < 0) 0 else mainAxisTotal, mainAxisMin)
            val crossAxisLayoutSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0))
            val mainAxisPositions = IntArray(count)
            // mainAxisPositions starts zeroed and goes to policy.d with the child sizes; the same
            // array is then passed to policy.a.
            policy.d(mainAxisLayoutSize, measureScope, childrenMainAxisSize, mainAxisPositions)
            return policy.a(placeables, measureScope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize)
        }

        @JvmStatic
        public fun closeGroupsUntil(writer: y5b, applier: m60, index: Int) {
            while (true) {
                val parent = writer.v
                // Returns once index lies strictly between writer.v and writer.u, or once v and
                // index are both 0. Every other pass calls N, calls applier.p only when
                // writer.x(v) holds, calls i, then rechecks.
                if (index > parent && index < writer.u || parent == 0 && index == 0) {
                    return
                }
                writer.N()
                if (writer.x(writer.v)) {
                    applier.p()
                }
                writer.i()
            }
        }

        @JvmStatic
        public fun <T> wrapInSharedFlow(replayItem: () -> T): ReplayView<T> =
            ReplayView(ReplayViewImpl(null, replayItem, null))

        @JvmStatic
        public fun isActiveState(state: LtxUpscaleState): Boolean {
            val ordinal = state.ordinal
            // Both state tests depend on enum declaration order, so reordering LtxUpscaleState
            // changes their results. Ordinals 1 to 5 and 8 count as active.
            return ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 8
        }

        @JvmStatic
        public fun isNotTerminal(state: LtxUpscaleState): Boolean {
            val ordinal = state.ordinal
            // Only ordinals 0 and 6 fail this test, so ordinal 7 is neither active nor excluded
            // here.
            return ordinal != 0 && ordinal != 6
        }

        // Removes the heap's maximum, including any duplicates of it, and returns it.
        @JvmStatic
        public fun takeMaxFromHeap(list: MutableIntList): Int {
            // The list must not be empty, because the root is read first. Popping [9, 9, 4]: the
            // first pass leaves [9, 4], the second leaves [4], the loop stops and 9 is returned.
            val max = list[0]
            while (list.size != 0 && list[0] == max) {
                // The last element fills the root, and a one-element heap becomes empty, which
                // ends the outer loop.
                list[0] = list.last()
                list.removeAt(list.size - 1)
                val size = list.size
                val half = size ushr 1
                var index = 0
                while (index < half) {
                    val current = list[index]
                    val right = (index + 1) * 2
                    val left = right - 1
                    val leftValue = list[left]
                    if (right < size) {
                        val rightValue = list[right]
                        // The larger child moves up; when the two children are equal, the left one
                        // is used.
                        if (rightValue > leftValue) {
                            if (rightValue > current) {
                                list[index] = rightValue
                                list[right] = current
                                index = right
                                continue
                            }
                            break
                        }
                    }
                    if (leftValue <= current) {
                        break
                    }
                    list[index] = leftValue
                    list[left] = current
                    index = left
                }
            }
            return max
        }

        @JvmStatic
        public fun toMap(bundle: Bundle): Map<String, Any?> {
            // Copies each key with its value, nulls included, into a read-only map presized to the
            // bundle's entry count.
            return buildMap(bundle.size()) {
                for (key in bundle.keySet()) {
                    put(key, bundle.get(key))
                }
            }
        }

        @JvmStatic
        public fun averageItemSize(layoutInfo: s97): Int {
            val items: List<l97> = layoutInfo.i()
            // With no items the result is 0, so there is no division by zero.
            if (items.isEmpty()) {
                return 0
            }
            var total = 0
            for (index in 0 until items.size) {
                total += items[index].size
            }
            // Integer division truncates: sizes 10 and 11 average 10, and layoutInfo.g() is added
            // to that.
            val average = total / items.size
            return layoutInfo.g() + average
        }
    }
}
