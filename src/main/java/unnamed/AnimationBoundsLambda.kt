package unnamed

import androidx.compose.ui.unit.IntSize

/**
 * Spring with stiffness 400 and a one-pixel visibility threshold, whatever the sizes.
 */
val DefaultSizeSpring: (IntSize, IntSize) -> SpringSpec<IntSize> = { _, _ ->
    spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1))
}

/**
 * True when both states are [EnterExitState.PostExit].
 */
val IsPostExitTransition: (EnterExitState, EnterExitState) -> Boolean = { initial, target ->
    initial == target && target == EnterExitState.PostExit
}
