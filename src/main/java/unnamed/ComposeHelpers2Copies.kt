package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import android.content.res.Resources
import android.os.SystemClock
import android.text.Spanned
import androidx.emoji2.text.d
import androidx.emoji2.text.f
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Collection
import java.util.Comparator
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.max
import kotlin.math.min
import androidx.compose.runtime.MutableState

/**
 * Helpers ComposeHelpers2 carried in its companion that copy library internals (Compose text and
 * semantics, emoji2, play-services tasks, Guava ordering), kept apart so the build can leave them out.
 */
internal object ComposeHelpers2Copies {
    /**
     * A completed task is resolved without suspending; otherwise this suspends until the
     * completion listener resumes it.
     */
    suspend fun <T> awaitTask(task: Task<T>): T =
      if (task.isComplete) {
        val e = task.exception
        if (e == null) {
          // A cancelled task has no exception, so this check only runs after the null test and
          // maps it to CancellationException.
          if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
          }
          task.result
        } else {
          throw e
        }
      } else {
        suspendCancellableCoroutine { cont -> task.addOnCompleteListener(CompletionExecutor, TaskCompletionListener(cont)) }
      }

    fun binarySearchLong(array: LongArray, element: Long): Int {
      var lo = 0
      var hi: Int = array.size - 1

      while (lo <= hi) {
        // Unsigned shift keeps the midpoint correct even if hi + lo overflows Int.
        val mid = (hi + lo).ushr(1)
        val midVal = array[mid]

        if (element > midVal) {
          lo = mid + 1
        } else if (element < midVal) {
          hi = mid - 1
        } else {
          return mid
        }
      }
      // Miss returns -(insertion point + 1), e.g. searching 5 in [1, 3, 7] gives -3.
      return -(lo + 1)
    }

    fun nextGraphemeBoundary(current: Int, text: String): Int {
      val emojiCompat = getEmojiCompat()
      val returnedIndex =
        emojiCompat?.let {
          Preconditions.checkState(emojiCompat.c() == 1, "Not initialized yet")
          Preconditions.checkNotNull(text, "charSequence cannot be null")
          val processor = emojiCompat.e.b
          val sequence: CharSequence = text
          // Offsets outside the text yield -1, which sends the caller to the BreakIterator
          // fallback.
          if (current >= 0 && current < text.length) {
            val spans =
              if (sequence is Spanned) sequence.getSpans(current, current + 1, EmojiSpan::class.java) else null
            if (spans != null && spans.isNotEmpty()) {
              (sequence as Spanned).getSpanEnd(spans[0])
            } else {
              // Looks up the emoji within 16 characters on either side of the offset.
              processor.d(
                text,
                max(0, current - 16),
                min(text.length, current + 16),
                Int.MAX_VALUE,
                true,
                f.c(current),
              ).c
            }
          } else {
            -1
          }
        }

      // Used when EmojiCompat is unavailable or found no boundary.
      return if (returnedIndex != null && returnedIndex != -1) {
        returnedIndex
      } else {
        val boundaryIterator = BreakIterator.getCharacterInstance()
        boundaryIterator.setText(text)
        boundaryIterator.following(current)
      }
    }

    fun previousGraphemeBoundary(current: Int, text: String): Int {
      val emojiCompat = getEmojiCompat()
      val returnedIndex =
        emojiCompat?.let {
          // Searches from the character before current, clamped so offset 0 stays at 0.
          val clamped = max(0, current - 1)
          val r = emojiCompat.b(text, clamped)
          if (r == -1) null else r
        }

      return if (returnedIndex != null) {
        returnedIndex
      } else {
        val boundaryIterator = BreakIterator.getCharacterInstance()
        boundaryIterator.setText(text)
        boundaryIterator.preceding(current)
      }
    }

    /**
     * First value goes in the high 32 bits; the mask stops sign extension of the second from
     * overwriting them.
     */
    fun packFloats(val1: Float, val2: Float): Long {
      val v1 = val1.toRawBits().toLong()
      val v2 = val2.toRawBits().toLong()
      return v1 shl 32 or (v2 and 0xffffffffL)
    }

    fun halvePackedFloats(packedValue: Long): Long {
      // Each half is halved independently, e.g. (4f, -2f) repacks as (2f, -1f).
      val f1 = java.lang.Float.intBitsToFloat((packedValue shr 32).toInt()) / 2f
      val f2 = java.lang.Float.intBitsToFloat((packedValue and 0xffffffffL).toInt()) / 2f
      return packFloats(f1, f2)
    }

    fun getEmojiCompat(): d? {
      if (d.d()) {
        val emojiCompat = d.a()
        // Only an instance passing the same c() == 1 check that nextGraphemeBoundary requires is
        // returned.
        return if (emojiCompat.c() == 1) {
          emojiCompat
        } else {
          null
        }
      }

      return null
    }

    fun getConfigValue(config: SemanticsConfig, key: SemanticsKey<*>): Any? = config.props.get(key)

    fun isEditable(semantics: SemanticsElement): Boolean =
      semantics.config().props.contains(SemanticsKeys.Editable)

    fun getStringFromContext(composer: Composer, id: Int): String {
      // Reading LocalConfiguration ties this call to configuration changes, so the string is
      // re-read after one.
      composer.consume(CompositionLocals.LocalConfiguration)

      return (composer.consume(CompositionLocals.LocalContext) as Context).resources.getString(id)
    }

    // Walks the semantics tree and reports every visible scrollable node, then continues inside it one level deeper.
    fun collectTreeNodes(semantics: SemanticsElement, level: Int, builder: ScrollCandidateConsumer) {
      // Explicit stack: the last child pushed is visited first, giving depth-first order.
      val nodes = MutableNodeList(arrayOfNulls<SemanticsElement>(16))
      val children =
        semantics.children(false, false, false)
      nodes.addAll(nodes.size, children)

      while (nodes.size != 0) {
        val parent = nodes.removeAt(nodes.size - 1)
        val isClipping = MatrixUtils.isClipping(parent)
        val parentSemantics = parent.unmergedConfig
        val excludeOwn = parentSemantics.props.contains(SemanticsKeys.Excluded)

        // Clipped or excluded nodes are dropped together with their whole subtree.
        if (isClipping || excludeOwn) {
          continue
        }

        val coordinator =
          parent.findCoordinator() ?: throw HelperFunctions.stateError("Expected semantics node to have a coordinator.")

        val box = ViewHelpers.roundToIntRect(Preconditions3.boundsOf(coordinator, true))

        // Nodes with empty bounds are dropped together with their subtree.
        if (
          box.left >= box.right ||
          box.top >= box.bottom
        ) {
          continue
        }

        val node =
          parentSemantics.props.get(SemanticsActionKeys.ScrollBy) as Function2<*, *, *>?
        val progressSemantics =
          parentSemantics.props.get(SemanticsKeys.ScrollRange) as AxisRange?

        if (node != null && progressSemantics != null) {
          val progressRange = progressSemantics.maxValue

          // Only a positive scroll range counts; otherwise the node's children are searched at the
          // same level.
          if ((progressRange() as Number).toFloat() > 0f) {
            val traverseLevel = level + 1
            builder(ScrollCandidate(parent, traverseLevel, box, coordinator))

            // Descendants of a reported node are handled by this recursion at the deeper level,
            // not pushed onto the stack.
            collectTreeNodes(parent, traverseLevel, builder)
          } else {
            nodes.addAll(nodes.size, parent.children(false, false, false))
          }
        } else {
          nodes.addAll(nodes.size, parent.children(false, false, false))
        }
      }
    }

    fun isCompatibleComparator(
      comparator: Comparator<*>,
      references: Collection<*>,
    ): Boolean {
      // A SortedSet without a comparator uses natural order; any other unsorted collection never
      // matches.
      val referencesComparator: Comparator<*>? =
        when (references) {
          is SortedSet<*> -> references.comparator() ?: NaturalOrder.INSTANCE
          is SortedIterable<*> -> references.comparator()
          else -> return false
        }

      return comparator == referencesComparator
    }

    fun getStringWithArgs(
      id: Int,
      args: Array<Any?>,
      composer: Composer,
    ): String {
      val resources = composer.consume(CompositionLocals.LocalResources) as Resources
      val formattedString = resources.getString(id, *args)

      return formattedString
    }

    fun getResourceString(
      composer: Composer,
      id: Int,
    ): String {
      val resources = composer.consume(CompositionLocals.LocalResources) as Resources
      val string = resources.getString(id)

      return string
    }
}
