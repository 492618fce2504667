/*
 * Remembers state derived from the background callback and hosts SectionContent, built from
 * content, modifier, measurer and that state, inside a Container.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable

@Composable
fun ScreenSection(
    background: Function0<Unit>,
    modifier: Modifier,
    content: PrefetchController,
    diagram: ItemMeasurer,
) {
    val state = ComposeHelpers2.rememberState(background)
    LayoutHelpers.Container(
        ComposableLambdas.rememberLambda(
            -933153643,
            SectionContent(content, modifier, diagram, state, 0)
        )
    )
}
