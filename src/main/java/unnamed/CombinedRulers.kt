/*
 * Combines several Rulers into one, or stands for a rect-based set named by a String; the type
 * byte decides how the payload is cast back. In a combination, each side's ruler takes the largest
 * child value, and each side's line passes its value through every child line in array order.
 */
package unnamed

import kotlin.math.max

internal class CombinedRulers private constructor(
    // 0 = InnermostOf, 1 = Rect
    private val type: Byte,
    private val payload: Any
) : Rulers {

    constructor(rectRulers: String) : this(1, rectRulers)
    constructor(innermostOfRulers: Array<out Rulers>) : this(0, innermostOfRulers)

    override val startRuler: Ruler
    override val startLine: RulerLine
    override val endLine: RulerLine
    override val endRuler: Ruler

    init {
        // The children's rulers and lines are read once, here. With child values 3 and 7 the
        // combined start ruler gives 7. If every value is negative or the array is empty it gives
        // 0, since the fold starts at 0f.
        if (type.toInt() == 0) {
            val rulers = payload as Array<out Rulers>
            val startRulers = Array(rulers.size) { rulers[it].startRuler }
            startRuler = Ruler { scope ->
                startRulers.fold(0f) { acc, ruler ->
                    max(acc, ruler.calculate(scope))
                }
            }

            val startLines =
                Array(rulers.size) { rulers[it].startLine }
            // Each line's result becomes the next line's current value; an empty array returns
            // current unchanged.
            startLine = RulerLine { scope, current, offset ->
                startLines.fold(current) { acc, line ->
                    line.calculate(scope, acc, offset)
                }
            }

            val endRulers = Array(rulers.size) { rulers[it].endRuler }
            endRuler = Ruler { scope ->
                endRulers.fold(0f) { acc, ruler ->
                    max(acc, ruler.calculate(scope))
                }
            }

            val endLines =
                Array(rulers.size) { rulers[it].endLine }
            endLine = RulerLine { scope, current, offset ->
                endLines.fold(current) { acc, line ->
                    line.calculate(scope, acc, offset)
                }
            }

        } else {
            startRuler = Ruler(null)
            startLine = RulerLine(null)
            endRuler = Ruler(null)
            endLine = RulerLine(null)
        }
    }

    override fun toString(): String {
        return if (type.toInt() == 0) {
            (payload as Array<out Rulers>).joinToString(prefix = "innermostOf(", postfix = ")")
        } else "RectRulers($payload)"
    }
}
