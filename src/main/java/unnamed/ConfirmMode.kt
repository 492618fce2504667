/*
 * Three modes with Long values 0, 1 and 2, plus a set holding all of them.
 */
package unnamed

import java.util.EnumSet

enum class ConfirmMode(private val value: Long) {
    None(0), Enabled(1), RequireConfirm(2);

    fun getValue() = value

    companion object {
        /**
         * JvmField exposes this to Java as a plain static field.
         */
        @JvmField
        val ALL_MODES: EnumSet<ConfirmMode> = EnumSet.allOf(ConfirmMode::class.java)
    }
}
