/*
 * Lays out labeled sliders: a label row with an optional info icon, above a slider that fills the
 * width beside a fixed-width value text. LabeledIntSlider maps integers onto LabeledSlider's float
 * slider, and InfoTooltipIcon opens a popup with the info text when clicked. The slider state is
 * remembered per steps and range, and the caller's value overwrites it on every composition.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.daltarel.freepik.R

/**
 * valueText is shown exactly as given, so the caller must format it to match value. The label and
 * valueText share the 13sp size but use different colors.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun LabeledSlider(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    valueText: String,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    steps: Int,
    infoText: String? = null,
) {
    // The label row sits 4dp above the slider row, and items inside the label row are also 4dp
    // apart.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, color = colorResource(R.color.mc_text_foreground_2), fontSize = 13.sp)
            // Any non-null infoText, even an empty one, adds the icon.
            if (infoText != null) {
                InfoTooltipIcon(text = infoText)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // activeColor tints both the thumb and the filled track, so the two always match.
            val activeColor = colorResource(R.color.mc_brand_blue_mid)
            val inactiveColor = colorResource(R.color.mc_default_state_bg)
            // The value is clamped into the range so an out-of-range value is never passed to the
            // Slider. coerceIn throws if range.start is greater than range.endInclusive. In Material3, steps
            // is the number of discrete stops between the ends, and 0 means the slider is
            // continuous.
            val sliderState = remember(steps, range) {
                // Keyed on steps and range: changing either builds a fresh state, while a new
                // value alone reuses the existing one.
                SliderState(value.coerceIn(range.start, range.endInclusive), steps, range.start..range.endInclusive)
            }
            // The caller owns the value, so every composition puts it back into the state.
            sliderState.value = value.coerceIn(range.start, range.endInclusive)
            // weight(1f) gives the slider all the width left after the 12dp spacer and the 46dp
            // value text.
            Slider(
                state = sliderState,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                thumb = {
                    SliderDefaults.Thumb(
                        interactionSource = remember { MutableInteractionSource() },
                        colors = SliderDefaults.colors(thumbColor = activeColor),
                    )
                },
                track = { sliderState ->
                    SliderDefaults.Track(
                        sliderState = sliderState,
                        colors = SliderDefaults.colors(
                            activeTrackColor = activeColor,
                            inactiveTrackColor = inactiveColor,
                        ),
                    )
                },
            )
            Spacer(Modifier.width(12.dp))
            // The fixed 46dp, end-aligned box keeps slider lengths equal across stacked rows
            // whatever the value text. That text must fit or wrap within this width.
            Text(
                valueText,
                modifier = Modifier.width(46.dp),
                color = colorResource(R.color.mc_text_foreground_1),
                fontSize = 13.sp,
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Truncates each reported float toward zero, so 3.9 reports 3. maxValue must be at least 0 for the
 * range to be valid.
 */
@Composable
fun LabeledIntSlider(
    label: String,
    value: Int,
    maxValue: Int,
    valueText: String,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    infoText: String? = null,
) {
    // With steps = 0, the thumb moves smoothly while the reported integer changes only when it
    // crosses a whole number.
    LabeledSlider(
        label = label,
        value = value.toFloat(),
        range = 0f..maxValue.toFloat(),
        valueText = valueText,
        onValueChange = { onValueChange(it.toInt()) },
        modifier = modifier,
        infoText = infoText,
        steps = 0,
    )
}

@Composable
fun InfoTooltipIcon(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Visibility is local to this composable: a click sets it, and dismissing the popup clears it.
    val showTooltip = remember { mutableStateOf(false) }
    // Rounded to whole pixels for the current density; for example, 20dp is 60 px at density 3.
    val tooltipOffsetPx = with(LocalDensity.current) { 20.dp.roundToPx() }
    Box(modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = stringResource(R.string.accessibility_image_editor_slider_info),
            tint = colorResource(R.color.mc_text_foreground_3),
            modifier = Modifier
                .size(16.dp)
                .clickable { showTooltip.value = true },
        )
        // Focusable lets a back press or an outside tap dismiss the popup, and onDismissRequest
        // then resets the flag.
        if (showTooltip.value) {
            // Tooltip shown 20dp below the icon.
            Popup(
                offset = IntOffset(0, tooltipOffsetPx),
                onDismissRequest = { showTooltip.value = false },
                properties = PopupProperties(focusable = true),
            ) {
                Text(text)
            }
        }
    }
}
