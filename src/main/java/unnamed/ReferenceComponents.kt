/*
 * Builds the resize tool's aspect-ratio picker: a pill-shaped option, a horizontal row of those
 * options, and the section that holds the row. ResizeSection reads the current ratio from
 * BackgroundEditorState and hands it to ResizeAspectChips. ResizeAspectChips marks the matching
 * chip by id and reports taps through onSelected without changing any state itself. Whenever the
 * matching index changes, the row scrolls so that chip sits centred.
 */
package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltarel.freepik.R

@Composable
fun SelectableOption(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the selected pill gets a fill; unselected ones show just their border and label.
    val bgColor = if (selected) {
        colorResource(R.color.mc_new_active_state_bg)
    } else {
        Color.Transparent
    }

    val borderColor = colorResource(
        if (selected) R.color.mc_new_active_border
        else R.color.mc_outline_border
    )

    val textColor = colorResource(
        if (selected) R.color.mc_new_active_state_label
        else R.color.mc_text_foreground_1
    )

    // The clip comes before background and clickable, so the rectangular fill and the touch
    // feedback are cut to the pill outline. Padding comes last, so it insets only the label.
    Box(
        modifier = modifier
            .height(38.dp)
            .clip(CircleShape)
            .background(
                color = bgColor,
                shape = RectangleShape
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = CircleShape
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Selected labels are semibold, and the size is fixed at 15sp over labelTextStyle.
        Text(
            text = text,
            color = textColor,
            style = labelTextStyle.copy(
                fontSize = 15.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
            )
        )
    }
}

@Composable
fun ResizeAspectChips(
    aspectRatio: ResizeAspectRatio,
    onSelected: (ResizeAspectRatio) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    val ids = ResizeAspectRatio.ASPECT_RATIOS
    // Index of the chip whose id matches the current ratio, or -1 when none matches.
    val initialIndex = ids.indexOfFirst { it.id == aspectRatio.id }

    // Keyed on the index, so centring runs on first composition and again each time the selection
    // moves to another chip. Tapping the already selected chip does not restart it.
    LaunchedEffect(initialIndex) {
        scrollToItemCentered(listState, initialIndex)
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection compares ids, so a different instance with an equal id still counts as
        // selected.
        items(ids) { ratio ->
            SelectableOption(
                text = ratio.id,
                selected = ratio.id == aspectRatio.id,
                onClick = { onSelected(ratio) }
            )
        }
    }
}

@Composable
fun ResizeSection(
    state: BackgroundEditorState,
    onAspectRatioSelected: (ResizeAspectRatio) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ToolTitle(EditorTool.RESIZE)
        ResizeAspectChips(
            aspectRatio = state.aspectRatio,
            onSelected = { onAspectRatioSelected(it) },
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // ResizeOptions gets the same callback as the chips, so both report a selection the same
        // way.
        ExpandableSection(state.isResizeExpanded) {
            ResizeOptions(state, onAspectRatioSelected)
        }
    }
}

// Brings the item into view if needed, then scrolls so that it sits in the middle of the viewport.
suspend fun scrollToItemCentered(state: LazyListState, index: Int) {
    // scrollToItem puts the item at the viewport start, so its layout info exists for the centring
    // step.
    if (state.layoutInfo.visibleItemsInfo.none { it.index == index }) {
        state.scrollToItem(index)
    }

    // This is read again after the possible jump. If it is null, the item is still not laid out
    // and nothing more happens.
    val itemInfo = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }

    if (itemInfo != null) {
        val viewportSize = state.layoutInfo.viewportEndOffset - state.layoutInfo.viewportStartOffset
        // Gap between the item's offset and its centred offset. With a viewport of 400 and an item
        // 100 wide at offset 50, the result is 50 - (400 - 100) / 2 = -100, which scrolls 100
        // toward the start.
        val delta = itemInfo.offset - (viewportSize - itemInfo.size) / 2

        if (delta != 0) {
            state.animateScrollBy(
                value = delta.toFloat(),
                animationSpec = spring()
            )
        }
    }
}
