/*
 * Shows a bottom-sheet colour picker for the selected relight light, keeping hue, saturation and
 * value as separate state drawn by two canvas controls and a hex field. HsvPicker seeds that state
 * from the light's current colour through parseHsv, and every control writes back into it: the
 * colour area sets saturation and value, the hue strip sets hue, and both regenerate the hex text
 * with toHexString. Typed hex replaces the three values only once it is a full six-digit code.
 * Apply sends the colour as "#RRGGBB" and then asks to close the picker.
 */
package unnamed

import android.graphics.Color
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltarel.freepik.R

/**
 * Hue stops fall every 60 degrees from 0 to 360. Red sits at both ends so the evenly spaced
 * gradient wraps, which matches hueFromOffset, where both edges give hue 0.
 */
val presetColors = listOf(
    ComposeColor.Red,
    ComposeColor.Yellow,
    ComposeColor.Green,
    ComposeColor.Cyan,
    ComposeColor.Blue,
    ComposeColor.Magenta,
    ComposeColor.Red,
)

@Composable
fun HexInputButton(hex: String, onHexChanged: (String) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier
            .size(width = 120.dp, height = 40.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.mc_default_state_bg), RectangleShape),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textStyle = AppTextStyles.base.copy(
            color = colorResource(R.color.mc_text_foreground_1),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text("#", style = textStyle)
        // Created once, so the text field gets the same lambda instance on every recomposition; it
        // calls the onHexChanged passed in on the first composition.
        val onValueChange = remember { { text: String -> onHexChanged(text) } }
        BasicTextField(
            hex,
            onValueChange,
            Modifier.width(72.dp),
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(R.color.mc_text_foreground_1)),
        )
    }
}

@Composable
fun HueSlider(hue: Float, onHueChanged: (Float) -> Unit, modifier: Modifier = Modifier) {
    val desc = stringResource(R.string.accessibility_image_editor_relight_hue)
    Canvas(
        modifier
            .fillMaxWidth()
            .height(28.dp)
            .semantics { contentDescription = desc }
            .pointerInput(Unit) {
                // Taps and drags both turn the pointer's x into a hue; size is the canvas size in
                // pixels.
                detectTapGestures { offset -> hueFromOffset(onHueChanged, offset, size) }
            }
            .pointerInput(Unit) {
                detectDragGestures { change, _ -> hueFromOffset(onHueChanged, change.position, size) }
            },
    ) {
        drawRect(Brush.horizontalGradient(presetColors), Offset.Zero, size)
        // The marker sits at hue/360 of the width, centred vertically; for 180 degrees on a 300 px
        // strip it is drawn at x = 150.
        drawCircle(ComposeColor.White, radius = 6.dp.toPx(), center = Offset(
            (hue / 360f * size.width).coerceIn(0f, size.width), size.height / 2f,
        ), style = Stroke(2.dp.toPx()))
    }
}

/**
 * On a 300 px strip, x = 75 gives 90. Touches past either edge are clamped to 0 or 360, and % 360
 * turns 360 into 0, so the result stays in [0, 360).
 */
fun hueFromOffset(onHueChanged: (Float) -> Unit, offset: Offset, size: IntSize) {
    onHueChanged((offset.x / size.width * 360f).coerceIn(0f, 360f) % 360f)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HsvPicker(state: ImageEditorViewModel.UiState, onEvent: (ImageEditorViewModel.EditorAction) -> Unit) {
    // Nothing is composed while the picker is closed.
    if (!state.isRelightColorPickerOpen) return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // remember has no key, so the light's colour is parsed only once; while this stays composed,
    // later changes to the light do not reset the sliders. An unparseable colour starts as white
    // (hue 0, saturation 0, value 1).
    val initial = remember {
        parseHsv(state.relightLights[state.selectedRelightLight].color)
    }
    var hue by remember { mutableFloatStateOf(initial[0]) }
    var sat by remember { mutableFloatStateOf(initial[1]) }
    var value by remember { mutableFloatStateOf(initial[2]) }
    var text by remember { mutableStateOf(toHexString(initial[0], initial[1], initial[2])) }

    // Slider changes go through here so the hex text always follows the sliders; any argument left
    // out keeps its current value.
    fun setHsvValues(h: Float = hue, s: Float = sat, v: Float = value) {
        hue = h
        sat = s
        value = v
        text = toHexString(h, s, v)
    }

    ModalBottomSheet(
        onDismissRequest = { onEvent(ImageEditorViewModel.EditorAction.CloseRelightColorPicker) },
        sheetState = sheetState,
        containerColor = colorResource(R.color.mc_surface_content),
    ) {
        Column {
            // The area reports saturation and value together and leaves hue alone; the hue strip
            // changes only hue, and the area's gradient redraws with the new hue.
            ColorAreaSlider(hue, sat, value, { s, v -> setHsvValues(s = s, v = v) })
            HueSlider(hue, { setHsvValues(h = it) })
            Row {
                // Typing changes the text. Once it holds six hex digits, hue, saturation and value
                // are parsed from it.
                HexInputButton(text, { hex ->
                    text = hex
                    // Only a full six-digit code moves the sliders; partial text is kept as typed
                    // and the previous colour stays. For example, "ff80" changes nothing, while
                    // "ff8000" gives hue about 30, saturation 1 and value 1.
                    if (Regex("[0-9A-Fa-f]{6}").matches(hex)) {
                        val hsv = parseHsv(hex)
                        hue = hsv[0]
                        sat = hsv[1]
                        value = hsv[2]
                    }
                })
                // The colour sent is rebuilt from hue, saturation and value rather than taken from
                // the text, so it is always '#' plus six uppercase digits, even when the text is
                // lowercase or unfinished.
                ApplyButton({
                    // Applies the colour of the sliders, then closes the picker.
                    onEvent(ImageEditorViewModel.EditorAction.RelightColorSelected("#" + toHexString(hue, sat, value)))
                    onEvent(ImageEditorViewModel.EditorAction.CloseRelightColorPicker)
                })
            }
        }
    }
}

@Composable
fun ApplyButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier
            .clip(CircleShape)
            .background(colorResource(R.color.mc_brand_blue_mid), RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 10.dp),
    ) {
        Text(
            stringResource(R.string.image_editor_apply),
            color = colorResource(R.color.white),
            maxLines = 1,
            style = AppTextStyles.base.copy(fontSize = 15.sp, fontWeight = FontWeight.SemiBold),
        )
    }
}

@Composable
fun ColorAreaSlider(
    hue: Float,
    sat: Float,
    value: Float,
    onSaturationChanged: (Float, Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    val desc = stringResource(R.string.accessibility_image_editor_relight_color_area)
    // A white-to-pure-hue gradient runs across and a transparent-to-black overlay runs downward,
    // so each point shows roughly the colour the marker there stands for.
    Canvas(
        modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(12.dp))
            .semantics { contentDescription = desc }
            .pointerInput(Unit) {
                // x becomes saturation and y becomes value, with the same mapping for taps and
                // drags.
                detectTapGestures { offset -> saturationValueFromOffset(onSaturationChanged, offset, size) }
            }
            .pointerInput(Unit) {
                detectDragGestures { change, _ ->
                    saturationValueFromOffset(onSaturationChanged, change.position, size)
                }
            },
    ) {
        // Saturation (left to right)
        drawRect(
            Brush.horizontalGradient(listOf(ComposeColor.White, ComposeColor.hsv(hue, 1f, 1f))),
            Offset.Zero,
            size,
        )
        // Value (bottom to top)
        drawRect(
            Brush.verticalGradient(listOf(ComposeColor.Transparent, ComposeColor.Black)),
            Offset.Zero,
            size,
        )
        // Pointer
        val cx = (sat * size.width).coerceIn(0f, size.width)
        // y is flipped because value grows upward: value 1 puts the marker at the top (cy = 0),
        // and value 0.25 on a 180 px area puts it at cy = 135.
        val cy = (size.height * (1f - value)).coerceIn(0f, size.height)
        drawCircle(ComposeColor.White, radius = 5.dp.toPx(), center = Offset(cx, cy), style = Stroke(2.dp.toPx()))
    }
}

/**
 * Both coordinates are clamped to [0, 1], and y is inverted so the top edge gives value 1. On a
 * 200 by 100 px area, a touch at (50, 25) gives saturation 0.25 and value 0.75.
 */
fun saturationValueFromOffset(onSaturationChanged: (Float, Float) -> Unit, offset: Offset, size: IntSize) {
    onSaturationChanged(
        (offset.x / size.width).coerceIn(0f, 1f),
        1f - (offset.y / size.height).coerceIn(0f, 1f),
    )
}

/**
 * Accepts a colour with or without a leading '#'. Any exception from parsing a malformed string
 * yields white instead. Returns hue in [0, 360) and saturation and value in [0, 1].
 */
public fun parseHsv(color: String): FloatArray {
    val intColor = try {
        Color.parseColor(if (color.startsWith("#")) color else "#$color")
    } catch (e: Throwable) {
        Color.WHITE
    }
    val hsv = FloatArray(3)
    Color.colorToHSV(intColor, hsv)
    return hsv
}

/**
 * Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six uppercase digits without '#';
 * hue 0, saturation 1 and value 1 give FF0000.
 */
public fun toHexString(hue: Float, sat: Float, value: Float) = "%06X".format(
    Color.HSVToColor(floatArrayOf(hue, sat, value)) and 0xFFFFFF,
)
