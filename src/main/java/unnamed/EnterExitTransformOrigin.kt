/*
 * Maps an EnterExitState to the TransformOrigin a scale animation should use. PreEnter takes the
 * enter transition's scale origin and falls back to the exit transition's, Visible uses the origin
 * given at construction, and PostExit uses the exit scale's origin or else the value held in
 * mutableTransformState.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.jvm.internal.Lambda

public class EnterExitTransformOrigin
    (
    private val transformOriginWhenVisible: TransformOrigin,
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val mutableTransformState: StateValue
): Lambda(1), Function1<Any?, Any?> {
    public override fun invoke(it: Any?): Any? {
        var enterTransformOrigin: TransformOrigin? = null
        when (it as EnterExitState) {
            EnterExitState.PreEnter -> {
                val scaleState = enter.data.scale
                enterTransformOrigin =
                    if (scaleState != null) TransformOrigin(scaleState.transformOrigin)
                    else exit.let {
                        val state = it.data.scale
                        state?.let { TransformOrigin(it.transformOrigin) }
                    }
            }

            EnterExitState.Visible -> {
                enterTransformOrigin = transformOriginWhenVisible
            }

            EnterExitState.PostExit -> {
                enterTransformOrigin =
                    TransformOrigin(
                        exit.data.scale?.transformOrigin
                            ?: mutableTransformState.value
                    )
            }
        }

        // If PreEnter finds no scale in either transition, the origin is still null here and
        // Center is returned instead.
        return TransformOrigin(
            enterTransformOrigin?.packedValue ?: TransformOrigin.Center.packedValue
        )
    }
}
