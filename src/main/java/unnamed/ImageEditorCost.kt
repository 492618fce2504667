/*
 * Draws a one-line cost label: a 14 dp icon, which is the infinity sign for Unlimited and coins
 * otherwise, followed by the amount text, both in one tint. A null cost draws nothing. Hidden
 * still lays out a row showing "0", but at zero alpha with its semantics cleared, so it keeps its
 * space while staying invisible and silent to accessibility.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltarel.freepik.R

@Composable
fun ImageEditorCost(
    cost: EditorCost?,
    modifier: Modifier = Modifier
) {
    // Returning early composes no Row, so a null cost takes no space, unlike Hidden.
    val cost = cost ?: return
    val hidden = cost == EditorCost.Hidden
    val alpha = if (hidden) 0f else 1f
    // Hidden gets no description; Amount passes its amount as the format argument, and Unlimited
    // uses a fixed string.
    val desc: String? = when (cost) {
        is EditorCost.Amount -> stringResource(
            id = R.string.accessibility_image_editor_cost,
            cost.amount
        )

        EditorCost.Unlimited -> stringResource(
            id = R.string.accessibility_image_editor_cost_unlimited
        )

        is EditorCost.Hidden -> null
    }
    val txt = when (cost) {
        is EditorCost.Amount -> cost.amount.toString()
        EditorCost.Unlimited -> "" // R.drawable.ic_infinite icon shows instead of this text
        is EditorCost.Hidden -> "0"
    }
    Row(
        modifier = modifier
            .alpha(alpha)
            .then(if (hidden) Modifier.clearAndSetSemantics { } else Modifier)
            .semantics {
                // The description is set only when it is non-null, so Hidden adds nothing after
                // its semantics were cleared.
                desc?.let {
                    contentDescription = it
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val tint = colorResource(
            id = R.color.mc_text_foreground_2
        )
        Icon(
            painter = painterResource(
                id = if (cost == EditorCost.Unlimited)
                    R.drawable.ic_infinite
                else
                    R.drawable.ic_coins
            ),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = tint
        )
        // The 4 dp start gap appears only when there is text, so Unlimited's empty text leaves the
        // icon alone, while Amount 12 shows "12" after a 4 dp gap.
        Text(
            text = txt,
            modifier = Modifier.padding(
                start = if (txt.isNotEmpty()) 0.dp.plus(4.dp) else 0.dp
            ),
            color = tint,
            maxLines = 1,
            style = AppTextStyles.base.copy(
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
