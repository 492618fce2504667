package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltarel.freepik.R

// Shared pieces of the image editor's tool panels (adjust, retouch, upscale, ...).

/** The panel's title row: the name of the open tool, on one line. */
@Composable
fun EditorToolHeader(tool: EditorTool, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(tool.titleRes()),
        modifier = modifier.fillMaxWidth(),
        color = colorResource(R.color.mc_text_foreground_1),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTextStyles.base.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    )
}

// The label of each tool, the strings the creation detail's tool sections use.
private fun EditorTool.titleRes(): Int = when (this) {
    EditorTool.EDIT -> R.string.image_editor_prompt_hint
    EditorTool.RETOUCH -> R.string.retouch_title
    EditorTool.RESIZE -> R.string.image_editor_tool_resize
    EditorTool.RESTYLE -> R.string.image_editor_restyle_action
    EditorTool.BACKGROUND -> R.string.creation_settings_tool_background
    EditorTool.UPSCALE -> R.string.image_editor_tool_upscale
    EditorTool.SKIN_ENHANCER -> R.string.image_editor_tool_skin_enhancer
    EditorTool.ADJUST -> R.string.creation_settings_tool_adjust
    EditorTool.CHANGE_CAMERA -> R.string.image_editor_tool_change_camera
    EditorTool.RELIGHT -> R.string.image_editor_tool_relight
}

/** A round 40dp icon button of the panels' bottom rows. */
@Composable
fun EditorIconButton(iconRes: Int, contentDescription: String?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.mc_text_foreground_1),
        )
    }
}

/**
 * A row of [count] tabs of the given height; each tab is composed by [tab] with its index and the
 * modifier it must use. With [animateSelection] the tabs animate their size when the selection
 * changes (the selected tab widens to show its title).
 */
@Composable
fun ExpandableTabRow(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier,
    height: Dp,
    arrangement: Arrangement.Horizontal,
    animateSelection: Boolean,
    tab: @Composable (index: Int, itemModifier: Modifier) -> Unit,
) {
    Row(
        modifier = modifier.height(height),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (index in 0 until count) {
            val itemModifier = if (animateSelection) Modifier.animateContentSize() else Modifier
            tab(index, if (index == selectedIndex) itemModifier else itemModifier.weight(1f, fill = false))
        }
    }
}
