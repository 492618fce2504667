/*
 * Provides enter-transition builders, shared spring specs and a composable that fires a cleanup
 * effect around a transition. Each builder makes one component and places it in a single slot of
 * an m6c, passing a trailing number that differs per slot. It then wraps the m6c in t34 or g74,
 * and most builders come as a pair that differs in that wrapper. intOffsetConverter joins
 * IntOffsetToVector and VectorToIntOffset as its two directions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Runs the effect when the transition rests on its target with nothing pending,
// and again when the target changes while nothing is pending.
@Composable
public fun <S> h6c<S>.DeferredTransitionCleanupEffect(effect: () -> Unit) {
    val obj = e.value
    val shouldShow = obj != null
    val currentState = a_4.C()
    val targetState = d.value

    if (currentState == targetState && !shouldShow) {
        effect()
    }

    // remember keeps these plain arrays across recompositions. Writing to them does not trigger
    // recomposition, so they only carry values from the previous pass.
    val prevShouldShow = remember { booleanArrayOf(shouldShow) }
    val prevTarget = remember { arrayOfNulls<Any?>(1) }

    // On the first composition prevTarget holds null, so any non-null target counts as a change.
    // The effect then runs only if e.value was null both in this pass and in the previous one.
    if (prevTarget[0] != targetState) {
        if (!shouldShow && !prevShouldShow[0]) {
            effect()
        }
        prevTarget[0] = targetState
    }
    // This update comes after the target check so that the check compares against the previous
    // composition's value.
    prevShouldShow[0] = shouldShow
}

public fun slideInAlign(
    animationSpec: t9c<ps6> = dx.b(0.0f, 400.0f, ps6(4294967297L), 1),
    alignment: xq0.b = qk.a.l
): t34 {
    // qk.a.j maps to qk.a.b, qk.a.l maps to qk.a.h, and any other alignment maps to qk.a.e, so the
    // default qk.a.l yields qk.a.h.
    val activeAlignment = when (alignment) {
        qk.a.j -> qk.a.b
        qk.a.l -> qk.a.h
        else -> qk.a.e
    }
    val scaleFunc = e34.a
    val changeSize = vl1(activeAlignment, f34(scaleFunc), animationSpec, true)
    val transitionData = m6c(null, null, changeSize, null, null, 123)
    return t34(transitionData)
}

/**
 * floatSpring and offsetSpring come from identical dx.b arguments and differ only in their type
 * parameter.
 */
public val floatSpring: rab<Float> = dx.b(0.0f, 400.0f, null, 5)

public val offsetSpring: rab<oy1> = dx.b(0.0f, 400.0f, null, 5)

public fun expandIn(animationSpec: t9c<Float> = dx.b(0.0f, 400.0f, null, 5)): t34 {
    val fadeData = hb4(0.0f, animationSpec)
    val transitionData = m6c(fadeData, null, null, null, null, 126)
    return t34(transitionData)
}

public fun expandInSpec(animationSpec: t9c<Float> = dx.b(0.0f, 400.0f, null, 5)): g74 {
    val fadeData = hb4(0.0f, animationSpec)
    val transitionData = m6c(fadeData, null, null, null, null, 126)
    return g74(transitionData)
}

public val intOffsetSpring: rab<hs6> = dx.b(0.0f, 400.0f, hs6(4294967297L), 1)

public val intSizeSpring: rab<ps6> = dx.b(0.0f, 400.0f, ps6(4294967297L), 1)

public fun fadeIn(
    animationSpec: t9c<Float>,
    initialScale: Float = 0.0f
): t34 {
    val scaleState = vaa(initialScale, i5c.b, animationSpec)
    val transitionData = m6c(null, null, null, scaleState, null, 119)
    return t34(transitionData)
}

public fun fadeInSpec(
    animationSpec: t9c<Float>,
    targetScale: Float
): g74 {
    val scaleState = vaa(targetScale, i5c.b, animationSpec)
    val transitionData = m6c(null, null, null, scaleState, null, 119)
    return g74(transitionData)
}

public val intOffsetConverter: bac<i5c, hx> = bac(IntOffsetToVector, VectorToIntOffset)

public fun slideInAlignSpec(
    animationSpec: t9c<ps6> = dx.b(0.0f, 400.0f, ps6(4294967297L), 1),
    alignment: xq0.b = qk.a.l
): g74 {
    val activeAlignment = when (alignment) {
        qk.a.j -> qk.a.b
        qk.a.l -> qk.a.h
        else -> qk.a.e
    }
    // This matches slideInAlign, except that it uses h34 and i34 where slideInAlign uses e34 and
    // f34, and it wraps the result in g74.
    val scaleFunc = h34.a
    val changeSize = vl1(activeAlignment, i34(scaleFunc), animationSpec, true)
    val transitionData = m6c(null, null, changeSize, null, null, 123)
    return g74(transitionData)
}

public fun animateSize(
    oh: oh4<hs6>,
    g: (ps6) -> hs6
): t34 {
    val slide = y4b(oh, g)
    val transitionData = m6c(null, slide, null, null, null, 125)
    return t34(transitionData)
}

public fun animateIntOffset(g: (Int) -> Int): t34 {
    val animationSpec = dx.b(0.0f, 400.0f, hs6(4294967297L), 1)
    // Adapts the Int mapper with j34 and reuses animateSize, passing a new spec built by the same
    // dx.b call as intOffsetSpring.
    return animateSize(animationSpec, j34(g))
}

public fun animateIntOffsetSpec(
    g: (Int) -> Int
): g74 {
    val animationSpec = dx.b(0.0f, 400.0f, hs6(4294967297L), 1)
    val mapper = l34(g)
    val slide = y4b(animationSpec, mapper)
    val transitionData = m6c(null, slide, null, null, null, 125)
    return g74(transitionData)
}
