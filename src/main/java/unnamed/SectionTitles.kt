/*
 * Draws a section title as one centered line of titleSmall text in the mc_text_foreground_1 color,
 * with the string resource taken from loadingType.title(). Beside it, a private mapping gives each
 * EditJobType a string resource id. That when has no else branch, so adding an enum value will not
 * compile until the new value gets a label.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.daltarel.freepik.R

/**
 * Single-line, centered title of a section.
 */
@Composable
fun TitleText(loadingType: LoadingType, modifier: Modifier = Modifier) {
    // fillMaxWidth is added after the caller's modifier so that centering spans the whole width.
    // maxLines 1 with Ellipsis cuts long titles short.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(loadingType.title()),
        style = MaterialTheme.typography.titleSmall,
        color = colorResource(R.color.mc_text_foreground_1),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/** The label of each editor tool, the same strings the tool suggestions show. */
private fun EditJobType.title(): Int = when (this) {
    EditJobType.ADJUST -> R.string.creation_settings_tool_adjust
    EditJobType.REMOVE_BACKGROUND -> R.string.creation_settings_tool_background
    EditJobType.UPSCALE -> R.string.image_editor_tool_upscale
    EditJobType.SKIN_ENHANCER -> R.string.image_editor_tool_skin_enhancer
    EditJobType.RETOUCH -> R.string.retouch_title
    EditJobType.RESTYLE -> R.string.image_editor_restyle_action
    EditJobType.RELIGHT -> R.string.image_editor_tool_relight
    EditJobType.CHANGE_CAMERA -> R.string.image_editor_tool_change_camera
    EditJobType.RESIZE -> R.string.image_editor_tool_resize
}
