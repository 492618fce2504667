/*
 * Assembles a horizontal pager from remembered objects, each rebuilt only when its remember keys
 * change: a lambda reading an item-provider state, a measure policy, fling behavior, scroll spec
 * and semantics state. The caller's modifier is chained with pagerState's modifiers, then wrapped
 * by lz.r, bod.B and qn.K together with the fling behavior, scroll spec and nested scroll
 * connection. The result goes to i87.a with the lambda and the measure policy. Turning
 * userScrollEnabled off leaves out the zo8 layer and the beyond-bounds modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

/**
 * Horizontal pager layout: builds the page provider and measure policy for [pagerState] and applies
 * scrolling, semantics, nested scroll and beyond-bounds handling on top of [modifier].
 */
@Composable
fun PagerContent(
    modifier: Modifier,
    pagerState: PagerState,
    contentPadding: io8,
    flingBehavior: srb,
    userScrollEnabled: Boolean,
    overscrollEffect: nn8,
    beyondViewportPageCount: Int,
    pageSpacing: Float,
    pageSize: po8,
    pageNestedScrollConnection: u98,
    verticalAlignment: qk.c,
    snapPosition: k7b,
    pageContent: z82,
) {
    // Zero passes; only a negative value reaches hp6.a, with that value in the message.
    if (beyondViewportPageCount < 0) {
        hp6.a("beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount")
    }
    val itemPageCount = remember(pagerState) { s96(pagerState, 1) }
    val latestContent = rememberUpdatedState(pageContent)
    // This state starts as null, and nothing in this function changes it.
    val latestKey = rememberUpdatedState<Any?>(null)
    // The keys are State holders that rememberUpdatedState keeps the same across recompositions. A
    // new pageContent therefore flows in through latestContent without rebuilding this lambda, and
    // readers call it to get the current provider.
    val itemProviderLambda = remember(pagerState, latestContent, latestKey, itemPageCount) {
        val intervalContentState = kd3(l9(itemPageCount, latestContent, latestKey), gpb.u)
        val itemProviderState = kd3(fy2(intervalContentState, pagerState, 16), gpb.u)
        itemProviderState::value
    }
    val coroutineScope = rememberCoroutineScope()
    val pageCount = remember(pagerState) { n87(pagerState, 0) }
    // The false, 1 and qk.a.n keys are constants, so only the remaining keys can rebuild the
    // measure policy.
    val measurePolicy = remember(
        pagerState,
        contentPadding,
        false,
        1,
        qk.a.n,
        verticalAlignment,
        pageSpacing,
        pageSize,
        snapPosition,
        pageCount,
        beyondViewportPageCount,
        coroutineScope
    ) {
        ip8(
            pagerState,
            contentPadding,
            pageSpacing,
            pageSize,
            itemProviderLambda,
            pageCount,
            verticalAlignment,
            beyondViewportPageCount,
            snapPosition,
            coroutineScope
        )
    }
    val semanticState = remember(pagerState, false) { c97(pagerState, false) }
    val pagerFlingBehavior = remember(pagerState, flingBehavior) { yp8(flingBehavior, pagerState) }
    // Both values are read from the composition and used as keys, so a change in either rebuilds
    // the scroll spec.
    val defaultScrollSpec = jz0.a.current
    val layoutDirection = rb2.n.current
    val scrollSpec = remember(pagerState, defaultScrollSpec, layoutDirection) {
        so8(pagerState, defaultScrollSpec, layoutDirection)
    }

    val beyondBoundsModifier = if (userScrollEnabled) {
        val beyondBoundsState = remember(pagerState, beyondViewportPageCount) {
            ro8(pagerState, beyondViewportPageCount)
        }
        lz.p(beyondBoundsState, pagerState.v, Orientation.Horizontal)
    } else {
        Modifier
    }

    val semanticsModifier = lz.r(
        modifier.then(pagerState.y).then(pagerState.w),
        itemProviderLambda,
        semanticState,
        Orientation.Horizontal,
        userScrollEnabled
    )

    i87.a(
        itemProviderLambda,
        qn.K(
            bod.B(
                (if (userScrollEnabled) {
                    // The zo8 layer is added only when scrolling is enabled; otherwise Modifier is
                    // appended, which leaves the chain unchanged.
                    semanticsModifier.then(ula.c(Modifier, false, zo8(false, pagerState, coroutineScope)))
                } else {
                    semanticsModifier.then(Modifier)
                }).then(beyondBoundsModifier),
                pagerState,
                Orientation.Horizontal,
                overscrollEffect,
                userScrollEnabled,
                pagerFlingBehavior,
                pagerState.p,
                scrollSpec
            ).then(inb.b(Modifier, pagerState, p87(pagerState))),
            pageNestedScrollConnection,
            null
        ),
        pagerState.t,
        measurePolicy
    )
}
