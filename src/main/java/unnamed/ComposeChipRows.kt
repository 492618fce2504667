/*
 * Three composables wrap LazyList. CategoryChipRow fills in defaults and a remembered overscroll
 * effect, then hands everything to CategoryChipRowContent, which lays the items out vertically.
 * CategoryChipRowWithIcon builds a horizontal LazyList directly. In each of them the content
 * lambda declares the items in LazyListScope.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier

/**
 * The default fling behavior is remembered with the decay spec as its key, so a new
 * DefaultFlingBehavior is made only when that spec changes.
 */
@Composable
fun CategoryChipRow(
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = rememberSplineBasedDecay<Float>().let { remember(it) { DefaultFlingBehavior(it) } },
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
    ) {
    // The overscroll effect is created here because this function has no overscroll parameter of
    // its own. Every other argument is passed through unchanged.
    CategoryChipRowContent(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = rememberOverscrollEffect(),
        content = content
    )
}

/**
 * horizontalArrangement and verticalAlignment have no defaults, so callers must always supply
 * them. The caller may also replace the overscroll effect.
 */
@Composable
fun CategoryChipRowWithIcon(
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    flingBehavior: FlingBehavior = rememberSplineBasedDecay<Float>().let { remember(it) { DefaultFlingBehavior(it) } },
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,

    ) {
    // Horizontal list
    LazyList(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        isVertical = false,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}

/**
 * No parameter has a default here, so a caller such as CategoryChipRow must supply every value.
 * The list uses the vertical arrangement and horizontal alignment it is given.
 */
@Composable
fun CategoryChipRowContent(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect,
    content: LazyListScope.() -> Unit
) {
    // Vertical list
    LazyList(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        isVertical = true,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
        horizontalAlignment = horizontalAlignment,
        verticalArrangement = verticalArrangement,
        content = content
    )
}
