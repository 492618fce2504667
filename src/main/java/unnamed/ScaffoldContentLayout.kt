/*
 * Lays out optional icon, headline and body slots from top to bottom in a padded column, each
 * drawn in its own color, and always ends with the label slot aligned to the column's end. Text
 * slots get a typography resolved through ColorTokenMapper. A null slot is skipped entirely, so no
 * space is left for it.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ScaffoldContentLayout(
    iconSlot: @Composable (() -> Unit)?,
    headTextSlot: @Composable (() -> Unit)?,
    bodyTextSlot: @Composable (() -> Unit)?,
    colorIcon: Color,
    colorHeadlineTag: Color,
    colorBodyTag: Color,
    colorLabelTag: Color,
    labelTagSlot: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.padding(ContentLayoutDefaults.ContentPadding)
    ) {
        // The icon slot gets only a color, with no text style.
        iconSlot?.let {
            ColorProvider(
                color = colorIcon
            ) {
                it()
            }
        }

        headTextSlot?.let {
            StyledContent(
                color = colorHeadlineTag,
                textStyle = ColorTokenMapper.resolveColor(WorkflowUtils.HEADLINE_TYPOGRAPHY),
                content = it
            )
        }
        bodyTextSlot?.let {
            StyledContent(
                color = colorBodyTag,
                textStyle = ColorTokenMapper.resolveColor(WorkflowUtils.BODY_TYPOGRAPHY),
                content = it
            )
        }
        // The label slot sits at the end of the column.
        Box(
            modifier = Modifier.align(Alignment.End)
        ) {
            // Unlike the other slots, the label slot is not nullable and is always composed.
            StyledContent(
                color = colorLabelTag,
                textStyle = ColorTokenMapper.resolveColor(WorkflowUtils.LABEL_TYPOGRAPHY),
                content = labelTagSlot
            )
        }
    }
}
