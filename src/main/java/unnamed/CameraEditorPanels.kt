/*
 * Builds the Compose panel for a camera-angle edit. CameraControls reads the view model's UiState
 * and sends each user change back as an EditorAction through onEvent, keeping no state of its own
 * beyond slider positions. It stacks a header with an optional delete button, a row of numbered
 * shot badges, and three AngleControl sliders for rotate, vertical and closeup of the active shot.
 * Below those come an optional model warning and an apply button. Sliders report floats that
 * CameraControls rounds to Int before dispatching, and a new value appears on screen only once the
 * updated state flows back in.
 */
package unnamed

import kotlin.math.roundToInt
import unnamed.ImageEditorViewModel.EditorAction

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.runtime.remember
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltarel.freepik.R

/**
 * Draws a track filled with the label, a thin line as the thumb, a reset button and right-aligned
 * value text. It reports raw slider floats through onValueChange and leaves rounding and storing
 * to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AngleControl(
    label: String, 
    value: Int, 
    range: CameraSliderRange,
    valueText: String,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val trackColor = colorResource(R.color.mc_default_state_bg)
        val trackBorderColor = colorResource(R.color.mc_text_foreground_1).copy(alpha = 0.12f)
        val thumbColor = colorResource(R.color.mc_brand_blue_mid)
        // Steps of 0 make the slider continuous. Keying remember on range rebuilds the state with
        // the new bounds when the config range changes; without the key, the first bounds would
        // stay for the life of the composable.
        val sliderState = remember(range) { SliderState(value.toFloat(), 0, range.min.toFloat()..range.max.toFloat()) }
        // Copies the incoming value into the remembered state on every recomposition, so the thumb
        // follows the caller's state after a reset or a switch to another shot instead of keeping
        // the position it was created with.
        sliderState.value = value.toFloat()
        Slider(
            state = sliderState,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.weight(1f).height(36.dp),
            thumb = { _ ->
                Box(modifier = Modifier.width(2.dp).height(36.dp).background(thumbColor))
            },
            track = { _ ->
                Box(
                    modifier = Modifier.fillMaxSize().background(trackColor).border(1.dp, trackBorderColor),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(text = label, modifier = Modifier.padding(horizontal = 12.dp))
                }
            },
        )
        // The reset target is the midpoint of the range, so a range from -180 to 180 resets to 0.
        Spacer(modifier = Modifier.width(2.dp))
        // Resets the slider to the middle of its range
        Box(
            modifier = Modifier.size(24.dp).clip(CircleShape).clickable(onClick = { onValueChange(((range.min + range.max) / 2).toFloat()) }),
            contentAlignment = Alignment.Center
        ) {
            Icon(painter = painterResource(R.drawable.ic_refresh), contentDescription = stringResource(R.string.accessibility_image_editor_camera_reset), modifier = Modifier.size(14.dp), tint = colorResource(R.color.mc_text_foreground_3))
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The value text has a fixed 72 dp width and may wrap to two lines, so a longer text such
        // as a zoom name wraps rather than changing the width of the row.
        Text(
            text = valueText,
            modifier = Modifier.widthIn(min = 40.dp).width(72.dp),
            color = colorResource(R.color.mc_text_foreground_1),
            textAlign = TextAlign.End,
            maxLines = 2,
            style = AppTextStyles.base.copy(fontSize = 13.sp, fontWeight = FontWeight.Medium, lineHeight = 15.sp)
        )
    }
}

/**
 * A 40 dp circular button for one shot, with a small blue bubble overlapping its top-right corner.
 * The number in the bubble is shot as given, which is already 1-based when it comes from
 * CameraSlider.
 */
@Composable
fun CameraShotBadge(
    shot: Int, 
    selected: Boolean, 
    onClick: () -> Unit, 
    modifier: Modifier = Modifier
) {
    val desc = stringResource(R.string.accessibility_image_editor_camera_shot, shot)
    Box(modifier = Modifier.size(40.dp)) {
        // Selection shows as a filled background and a stronger icon tint. It is also exposed
        // through the selected semantics property, so accessibility services can report it.
        Box(
            modifier = Modifier.fillMaxSize()
                .clip(CircleShape)
                .background(if (selected) colorResource(R.color.mc_surface_card) else Color.Transparent, RectangleShape)
                .border(1.dp, colorResource(R.color.mc_outline_border), CircleShape)
                .clickable(onClick = onClick)
                .semantics { this.selected = selected },
            contentAlignment = Alignment.Center
        ) {
            Icon(painter = painterResource(R.drawable.ic_video_generator), contentDescription = desc, modifier = Modifier.size(20.dp), tint = colorResource(if (selected) R.color.mc_text_foreground_1 else R.color.mc_text_foreground_4))
        }
        Box(
            modifier = Modifier.align(Alignment.TopEnd).size(15.dp).clip(CircleShape).background(colorResource(R.color.mc_brand_blue_mid), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = shot.toString(),
                color = colorResource(R.color.white),
                maxLines = 1,
                style = AppTextStyles.base.copy(fontSize = 9.sp, fontWeight = FontWeight.Medium, lineHeight = 10.sp)
            )
        }
    }
}

@Composable
fun CameraSlider(state: ImageEditorViewModel.UiState, onEvent: (EditorAction) -> Unit, modifier: Modifier = Modifier) {
    // One badge per camera shot; badges are 1-based, so shot index 0 shows 1.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge count follows cameraShots.size, and a click sends the 0-based index. With
        // three shots the badges read 1, 2 and 3, and tapping the one labelled 2 dispatches
        // SelectCameraShot(1).
        items(state.cameraShots.size) { index ->
            CameraShotBadge(
                shot = index + 1,
                selected = state.selectedCameraShot == index,
                onClick = { onEvent(EditorAction.SelectCameraShot(index)) }
            )
        }
    }
}

@Composable
fun CameraControls(
    state: ImageEditorViewModel.UiState,
    onEvent: (EditorAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // cfg may be null; each range below then falls back to a ChangeCameraConfig default, and the
    // model warning is hidden.
    val cfg = state.changeCameraConfig
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(modifier = Modifier.fillMaxWidth().height(24.dp)) {
            EditorToolHeader(EditorTool.CHANGE_CAMERA, Modifier.align(Alignment.Center))
            // The delete action is offered only once a shot besides the first exists (shot 0 is never removed).
            if (state.cameraShots.size > 1) {
                DeleteButton(onClick = { onEvent(EditorAction.DeleteSelectedCameraShot) }, modifier = Modifier.align(Alignment.CenterEnd))
            }
        }
        CameraSlider(state, onEvent)
        val hRange = cfg?.rotate ?: ChangeCameraConfig.DEFAULT_HORIZONTAL
        // Slider floats are rounded with roundToInt before dispatch, so 12.4 becomes 12 and 12.5
        // becomes 13. The degrees text is formatted from the stored Int of the active shot, not
        // from the slider float.
        AngleControl(stringResource(R.string.image_editor_camera_rotate), state.activeCameraShot.rotate, hRange, stringResource(R.string.image_editor_camera_degrees, state.activeCameraShot.rotate), { onEvent(EditorAction.CameraAngleChanged(CameraAngleParam.ROTATE, it.roundToInt())) })
        val vRange = cfg?.vertical ?: ChangeCameraConfig.DEFAULT_VERTICAL
        AngleControl(stringResource(R.string.image_editor_camera_vertical), state.activeCameraShot.vertical, vRange, stringResource(R.string.image_editor_camera_degrees, state.activeCameraShot.vertical), { onEvent(EditorAction.CameraAngleChanged(CameraAngleParam.VERTICAL, it.roundToInt())) })
        val zRange = cfg?.closeup ?: ChangeCameraConfig.DEFAULT_ZOOM
        // Closeup values 0 through 9 each get their own label, so a closeup of 5 shows the initial
        // label. Any other value, whether negative or 10 and above, falls through to the maximum
        // label.
        val zoomLabel = when (state.activeCameraShot.closeup) { 0 -> stringResource(R.string.image_editor_camera_zoom_very_far); 1 -> stringResource(R.string.image_editor_camera_zoom_far); 2 -> stringResource(R.string.image_editor_camera_zoom_medium_far); 3 -> stringResource(R.string.image_editor_camera_zoom_medium); 4 -> stringResource(R.string.image_editor_camera_zoom_medium_close); 5 -> stringResource(R.string.image_editor_camera_zoom_initial); 6 -> stringResource(R.string.image_editor_camera_zoom_close); 7 -> stringResource(R.string.image_editor_camera_zoom_closer); 8 -> stringResource(R.string.image_editor_camera_zoom_very_close); 9 -> stringResource(R.string.image_editor_camera_zoom_extreme_close); else -> stringResource(R.string.image_editor_camera_zoom_maximum) }
        AngleControl(stringResource(R.string.image_editor_camera_zoom), state.activeCameraShot.closeup, zRange, zoomLabel, { onEvent(EditorAction.CameraAngleChanged(CameraAngleParam.CLOSEUP, it.roundToInt())) })
        // The warning needs a loaded config whose isQwenModel is false; when no config is present,
        // nothing is shown.
        if (cfg != null && !cfg.isQwenModel) {
            QwenWarning()
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Slider moves dispatch CameraAngleChanged, while ApplyChangeCamera is sent from this
            // button.
            ApplyButton(onClick = { onEvent(EditorAction.ApplyChangeCamera) })
        }
    }
}

/**
 * The caller's modifier comes first, so its alignment inside the header Box takes effect before
 * the fixed 24 dp size, the circular clip and the click area.
 */
@Composable
fun DeleteButton(onClick: () -> Unit, modifier: Modifier) {
    Box(modifier = modifier.size(24.dp).clip(CircleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.accessibility_image_editor_camera_delete), modifier = Modifier.size(18.dp), tint = colorResource(R.color.mc_text_foreground_1))
    }
}

@Composable
fun QwenWarning(modifier: Modifier = Modifier) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description because the text beside it carries the message, so
        // screen readers announce only the text.
        Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null, modifier = Modifier.size(14.dp), tint = colorResource(R.color.mc_text_foreground_3))
        Text(text = stringResource(R.string.image_editor_camera_qwen_warning), color = colorResource(R.color.mc_text_foreground_2), style = AppTextStyles.base.copy(fontSize = 12.sp))
    }
}
