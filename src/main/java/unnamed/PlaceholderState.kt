/*
 * Supplies a shared zero-valued LazySpan and a composable helper that remembers a FlingHolder
 * through FlingHolder.Saver.
 */
package unnamed

import androidx.compose.runtime.Composable

class PlaceholderState {
    companion object {
        /**
         * Created once and shared; every numeric argument is zero, and the measure result has zero
         * size, no alignment lines and a placeChildren that does nothing.
         */
        val DEFAULT_STATE = LazySpan(
            null,
            0,
            false,
            0f,
            object : MeasureOutcome {
                override val height: Int
                    get() = 0

                override val width: Int
                    get() = 0

                override fun placeChildren() {}

                override fun alignmentLines(): Map<AlignmentKey, Int> = emptyMap()
            },
            0f,
            false,
            newScope(EmptyContext),
            defaultDensity(),
            constraintsOf(),
            0,
            emptyList(),
            0,
            0,
            0,
            ScrollOrientation.Vertical,
            0,
            0
        )

        @Composable
        fun rememberState(): FlingHolder =
            rememberSaved(saver = FlingHolder.Saver) {
                // Starting value built by the lambda when rememberSaved needs a fresh holder.
                FlingHolder(0, 0)
            }
    }
}
