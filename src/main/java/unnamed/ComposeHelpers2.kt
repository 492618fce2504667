/*
 * Supplies microsecond clocks, a placeholder-filling string formatter, remembered Compose state
 * and string keys for style tabs. The clocks divide nanosecond readings by 1000, and lenientFormat
 * first turns every argument into text, then fills %s slots in order.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import android.content.res.Resources
import android.os.SystemClock
import android.text.Spanned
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
import androidx.compose.runtime.mutableStateOf

class ComposeHelpers2 : MicrosClock {
  /**
   * Integer division truncates, so a reading of 1,999 ns gives 1 µs.
   */
  override fun elapsedRealtimeMicros(): Long = SystemClock.elapsedRealtimeNanos() / 1000
  override fun nanoTimeMicros(): Long = System.nanoTime() / 1000

  companion object {
    const val UNUSED_INT_A = 0
    const val UNUSED_INT_B = 0
    const val UNUSED_INT_C = 0
    const val UNUSED_INT_D = 0
    const val UNUSED_INT_E = 0
    const val UNUSED_INT_F = 0
    const val UNUSED_INT_G = 0
    const val UNUSED_INT_H = 0
    const val UNUSED_INT_I = 0
    const val UNUSED_INT_J = 0
    const val UNUSED_INT_K = 0
    const val UNUSED_INT_L = 0
    const val UNUSED_INT_M = 0

    @Suppress("UNCHECKED_CAST")
    fun lenientFormat(
      template: String?,
      vararg args: Any?,
    ): String {
      // A null template becomes the text "null" instead of failing.
      var template = template.toString()
      for (i in args.indices) {
        val arg = args[i]

        (args as Array<Any?>)[i] =
          if (arg == null) {
            "null"
          } else {
            try {
              arg.toString()
            } catch (e: Exception) {
              val classname = arg.javaClass.name
              val identityString = classname + '@' + Integer.toHexString(System.identityHashCode(arg))
              Logger
                .getLogger("com.google.common.base.Strings")
                .log(
                  Level.WARNING,
                  "Exception during lenientFormat for $identityString",
                  e,
                )
              "<$identityString threw ${e.javaClass.name}>"
            }
          }
      }

      // Sixteen characters per argument is only an initial capacity; the builder grows if the text
      // is longer.
      val builder: StringBuilder = StringBuilder(template.length + 16 * args.size)
      var searchIndex = 0
      var argIndex = 0

      // Placeholders are filled left to right: template "%s-%s" with args 1, 2 yields "1-2", and a
      // surplus %s stays literal once the arguments run out.
      while (argIndex < args.size) {
        val placeholderStart = template.indexOf("%s", searchIndex)
        if (placeholderStart == -1) {
          break
        }
        builder.append(template, searchIndex, placeholderStart)
        builder.append(args[argIndex++])
        searchIndex = placeholderStart + 2
      }
      builder.append(template, searchIndex, template.length)

      // Leftover arguments are appended in brackets, so "x=%s" with args 1, 2, 3 gives "x=1 [2,
      // 3]".
      if (argIndex < args.size) {
        builder.append(" [")
        builder.append(args[argIndex++])
        while (argIndex < args.size) {
          builder.append(", ")
          builder.append(args[argIndex++])
        }
        builder.append(']')
      }
      return builder.toString()
    }

    fun createState(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @Suppress("UNCHECKED_CAST")
    fun rememberState(
      value: Any?,
      composer: Composer,
    ): MutableState<Any?> {
      // The first call at a composition slot stores a fresh state; later calls reuse that state
      // and overwrite its value with the current argument every time.
      val obj = composer.rememberedValue()
      val state =
        if (obj === Composer.Empty) {
          val obj2 = createState(value)
          composer.updateRememberedValue(obj2)
          obj2
        } else {
          obj
        }
      return (state as MutableState<Any?>)
        .also { it.value = value }
    }

    fun tabStyleKey(tab: StateValue2): String =
      when (tab) {
        StateValue2.ALL -> "tab_style_all"
        StateValue2.FEATURED -> "tab_style_featured"
        StateValue2.MYSTLYES -> "tab_style_my_styles"
        StateValue2.PHOTOGRAPHY -> "tab_style_photography"
        StateValue2.ILLUSTRATION -> "tab_style_illustration"
        StateValue2.THREE_D -> "tab_style_3d"
        StateValue2.DESIGN -> "tab_style_design"
      }
  }
}
