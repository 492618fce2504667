/*
 * Builds the image editor's Adjust tool panel in Compose from a UiState snapshot, and reports
 * every user action back only through the onEvent callback as an EditorAction. AdjustPanel sits at
 * the top: it shows the section tabs, picks one control group by state.adjustSection, and shows
 * the close, reset and save row. Each control group reads its current values from state.adjustEdit
 * or state.adjustLut. Each slider goes through AdjustSlider, which formats the value by the
 * parameter's ordinal. The only local state is the dropdown's open flag and the Advanced grain
 * toggle, both held with remember.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.daltarel.freepik.R
import java.util.Locale
import unnamed.ImageEditorViewModel.EditorAction
import unnamed.ImageEditorViewModel.UiState

// Preset swatches shown in the tint palette (ARGB).
@JvmField
val tintPresetColors = listOf(
    -33430, -84478, -12274056, -13407510, -11382190,
)

@Composable
fun AdjustPanel(
    state: UiState,
    onEvent: (EditorAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both values are read once per recomposition. edit drives whether reset and save appear, and
    // lut counts as a change even when every slider is at its neutral value.
    val edit = state.adjustEdit
    val lut = state.adjustLut
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        EditorToolHeader(EditorTool.ADJUST)
        AdjustSectionTabs(
            sections = if (state.isPremiumUser) {
                ImageEditorViewModel.allPresetSources
            } else {
                ImageEditorViewModel.nonLutSources
            },
            selected = state.adjustSection,
            isPremiumUser = state.isPremiumUser,
            onSectionSelected = { onEvent(EditorAction.AdjustSectionSelected(it)) },
        )

        // A fixed 210dp viewport that scrolls vertically, so switching between short and long
        // sections such as Grain's Advanced list does not resize the panel.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(210.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Exactly one group is composed at a time. A group's remembered local state, such as
            // Grain's Advanced toggle, is dropped when another section is selected and starts over
            // on return.
            when (state.adjustSection) {
                AdjustSection.LUT -> LutControls(state, onEvent)
                AdjustSection.COLOR -> ColorAdjustControls(state, onEvent)
                AdjustSection.LIGHT -> LightAdjustControls(state, onEvent)
                AdjustSection.TINT -> TintControls(state, onEvent)
                AdjustSection.GRAIN -> GrainControls(state, onEvent)
                AdjustSection.ROTATE -> StraightenControls(state, onEvent)
            }
        }

        // Close button, then reset and save once there is something to save.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val closeDescription = stringResource(R.string.accessibility_image_editor_close_prompt)
            EditorIconButton(R.drawable.ic_arrow_back_simple, closeDescription, { onEvent(EditorAction.CloseTool) })
            Spacer(modifier = Modifier.weight(1f))
            // Reset and Save appear when any adjustment differs from default: a changed slider,
            // either flip, a nonzero straighten angle, or a selected LUT. Flips, straighten and
            // the LUT are checked separately from hasChanges().
            if (edit.hasChanges() || edit.flipX || edit.flipY ||
                edit.getValue(AdjustmentType.STRAIGHTEN) != 0f || lut != null
            ) {
                ResetButton(onClick = { onEvent(EditorAction.ResetAdjust) })
                Spacer(modifier = Modifier.width(8.dp))
                // Save is enabled only once the source bitmap exists, but SaveButton still makes
                // it clickable while a Pro tool is active, even before the bitmap is ready.
                SaveButton(
                    isEnabled = state.adjustSourceBitmap != null,
                    isToolActive = state.isToolActive(),
                    onClick = { onEvent(EditorAction.SaveAdjust) },
                )
            }
        }
    }
}

/**
 * Pill-shaped text button at least 40dp high; the whole pill is the touch target and calls onClick
 * directly.
 */
@Composable
fun ResetButton(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .heightIn(min = 40.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.mc_surface_panel))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.image_editor_adjust_reset),
            color = colorResource(R.color.mc_text_foreground_1),
            style = AppTextStyles.base.copy(fontSize = 15.sp, fontWeight = FontWeight.SemiBold),
        )
    }
}

/**
 * Three looks chosen in priority order. isToolActive wins over isEnabled, so when both are true
 * the button is gold with a crown. It is clickable whenever either flag is true and inert only in
 * the muted state.
 */
@Composable
fun SaveButton(
    isEnabled: Boolean,
    isToolActive: Boolean,
    onClick: () -> Unit
) {
    // Gold with a crown and black label while a Pro tool is active, blue with a white label when
    // there is something to save, muted otherwise.
    val background = when {
        isToolActive -> colorResource(R.color.premium_gold_500)
        isEnabled -> colorResource(R.color.mc_brand_blue_mid)
        else -> colorResource(R.color.mc_inactive_state_bg)
    }
    val content = when {
        isToolActive -> Color.Black
        isEnabled -> colorResource(R.color.white)
        else -> colorResource(R.color.mc_inactive_state_label)
    }
    Row(
        modifier = Modifier
            .heightIn(min = 40.dp)
            .clip(CircleShape)
            .background(background)
            .clickable(
                enabled = isToolActive || isEnabled,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isToolActive) {
            Icon(
                painter = painterResource(R.drawable.ic_premium_crown),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = content,
            )
        }
        Text(
            text = stringResource(R.string.image_editor_bg_save),
            color = content,
            style = AppTextStyles.base.copy(fontSize = 15.sp, fontWeight = FontWeight.SemiBold),
        )
    }
}

/**
 * Adapts the section list to ExpandableTabRow, which hands back an index and a per-item modifier.
 * Selection is matched by equality to the section, not by that index. indexOf gives -1 when
 * selected is not in sections, for example LUT selected with the non-premium list.
 */
@Composable
fun AdjustSectionTabs(
    sections: List<AdjustSection>,
    selected: AdjustSection,
    isPremiumUser: Boolean,
    onSectionSelected: (AdjustSection) -> Unit,
) {
    val count = sections.size
    val selectedIndex = sections.indexOf(selected)
    ExpandableTabRow(count, selectedIndex, Modifier.fillMaxWidth(), 46.dp, Arrangement.SpaceEvenly, true) { index, itemModifier ->
        val section = sections[index]
        AdjustSectionTab(
            section = section,
            selected = section == selected,
            isLocked = !isPremiumUser,
            onClick = { onSectionSelected(section) },
            modifier = itemModifier,
        )
    }
}

/**
 * A single tab: an icon, with a crown overlay when locked, plus the title only while selected. The
 * colour animates over 260ms between the foreground shades, and the padding widens from 8dp to
 * 12dp when selected.
 */
@Composable
fun AdjustSectionTab(
    section: AdjustSection,
    selected: Boolean,
    isLocked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val tint by animateColorAsState(
        targetValue = if (selected) colorResource(R.color.mc_text_foreground_1) else colorResource(R.color.mc_text_foreground_3),
        animationSpec = tween(durationMillis = 260),
        label = "adjustSectionContent",
    )
    val iconRes = when (section) {
        AdjustSection.LUT -> R.drawable.ic_adjust_lut
        AdjustSection.LIGHT -> R.drawable.ic_adjust_light
        AdjustSection.COLOR -> R.drawable.ic_adjust_color
        AdjustSection.TINT -> R.drawable.ic_adjust_tint
        AdjustSection.GRAIN -> R.drawable.ic_adjust_grain
        AdjustSection.ROTATE -> R.drawable.ic_adjust_rotate
    }
    Row(
        modifier = modifier
            .fillMaxHeight()
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = if (selected) 12.dp else 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box lets the 12dp crown sit over the icon's top-right corner. Color.Unspecified
        // keeps the crown drawable's own colours instead of applying the tint.
        Box {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(getSectionTitle(section)),
                modifier = Modifier.size(20.dp),
                tint = tint,
            )
            if (isLocked) {
                Icon(
                    painter = painterResource(R.drawable.ic_crown_16),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.TopEnd),
                    tint = Color.Unspecified,
                )
            }
        }
        if (selected) {
            Text(
                text = stringResource(getSectionTitle(section)),
                color = tint,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = AppTextStyles.base.copy(fontSize = 15.sp, fontWeight = FontWeight.SemiBold),
            )
        }
    }
}

/**
 * Shared slider row for every AdjustmentType. It reads the value from adjustEdit, sets the range
 * from the type's min() and max(), and sends each change as AdjustControlChanged(key, value). It
 * does not clamp or round the value it sends.
 */
@Composable
fun AdjustSlider(
    key: AdjustmentType,
    titleRes: Int,
    infoRes: Int,
    state: UiState,
    onEvent: (EditorAction) -> Unit,
) {
    val value = state.adjustEdit.getValue(key)
    // GRAIN_OCTAVES passes 4 as steps to LabeledSlider; every other type passes 0.
    val decimals = if (key == AdjustmentType.GRAIN_OCTAVES) 4 else 0
    val title = stringResource(titleRes)
    val range = key.min()..key.max()
    // Display text by the parameter's position in AdjustmentType.
    val display = when (key.ordinal) {
        // Maps -0.7..0.7 onto 0..200%. Value 0 gives (0.7/1.4)*200 = 100%, 0.7 gives 200%, and
        // -0.7 gives 0%.
        0, 1 -> "${Math.round((0.7f + value) / 1.4f * 200f)}%"
        // Value is an offset from 1. Value 0 shows 100%, -1 shows 0%, and 0.25 shows 125%.
        2, 3, 4, 5, 6 -> "${Math.round((1f + value) * 100f)}%"
        // A fraction of a full turn. 0.5 shows 180° and 0.25 shows 90°.
        7 -> "${Math.round(360f * value)}\u00b0"
        8, 10, 11 -> "${Math.round(100f * value)}%"
        // Value is scaled against 35, so 35 shows 100% and 17.5 shows 50%.
        9 -> "${Math.round(100f * value / 35f)}%"
        // Locale.US fixes the decimal point as '.', whatever the device locale, so 1.25f shows
        // "1.3" everywhere.
        12 -> String.format(Locale.US, "%.1f", value)
        13, 14, 15 -> "${Math.round(100f * value)}%"
        16 -> Math.round(value).toString()
        // Value is already in degrees and is only rounded, so 12.6 shows 13°.
        17 -> "${Math.round(value)}\u00b0"
        18 -> "${Math.round(100f * value)}%"
        else -> throw NoWhenBranchMatchedException()
    }

    val info = stringResource(infoRes)
    LabeledSlider(
        title,
        value,
        range,
        display,
        { onEvent(EditorAction.AdjustControlChanged(key, it)) },
        steps = decimals,
        infoText = info,
    )
}

/**
 * Labelled picker listing every ColorRole. expanded is local state that toggles on tap and closes
 * on dismiss or selection. When enabled is false the row ignores taps, so the menu cannot be
 * opened.
 */
@Composable
fun BlendModeDropdown(blendMode: ColorRole, enabled: Boolean, onSelect: (ColorRole) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = stringResource(R.string.image_editor_adjust_blend_mode),
            color = colorResource(R.color.mc_text_foreground_2),
            style = AppTextStyles.base.copy(fontSize = 13.sp),
        )
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.mc_surface_panel))
                    .clickable(enabled = enabled) { expanded = !expanded }
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(getBlendModeLabel(blendMode)),
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.mc_text_foreground_1),
                    style = AppTextStyles.base.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.mc_text_foreground_2),
                )
            }
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(colorResource(R.color.mc_surface_card)),
            ) {
                // Iterates ColorRole.entries, so a new enum entry appears in the menu
                // automatically, once getBlendModeLabel maps it to a string.
                ColorRole.entries.forEach { mode ->
                    DropdownMenuItem(
                        text = { Text(stringResource(getBlendModeLabel(mode))) },
                        onClick = {
                            expanded = false
                            onSelect(mode)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Three sliders in a fixed order; each one reads and writes its own AdjustmentType through
 * AdjustSlider.
 */
@Composable
fun ColorAdjustControls(
    state: UiState,
    onEvent: (EditorAction) -> Unit
) {
    AdjustSlider(AdjustmentType.SATURATION, R.string.image_editor_adjust_saturation, R.string.image_editor_adjust_saturation_info, state, onEvent)
    AdjustSlider(AdjustmentType.TEMPERATURE, R.string.image_editor_adjust_temperature, R.string.image_editor_adjust_temperature_info, state, onEvent)
    AdjustSlider(AdjustmentType.HUE, R.string.image_editor_adjust_hue, R.string.image_editor_adjust_hue_info, state, onEvent)
}

/**
 * advanced is remembered here rather than kept in UiState, so the Advanced list closes again
 * whenever the Grain section leaves composition.
 */
@Composable
fun GrainControls(
    state: UiState,
    onEvent: (EditorAction) -> Unit
) {
    // Grain slider, then an "Advanced" section (closed by default) with the fine-tuning sliders.
    var advanced by remember { mutableStateOf(false) }
    AdjustSlider(AdjustmentType.GRAIN_AMOUNT, R.string.image_editor_adjust_grain_amount, R.string.image_editor_adjust_grain_amount_info, state, onEvent)
    // The whole row, not just the arrow, toggles the Advanced section, and the arrow icon mirrors
    // its open or closed state.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable { advanced = !advanced }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.image_editor_adjust_advanced),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.mc_text_foreground_2),
            style = AppTextStyles.base.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
        )
        Icon(
            painter = painterResource(if (advanced) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colorResource(R.color.mc_text_foreground_2),
        )
    }
    // These seven sliders are composed only while open. Their values stay in adjustEdit, so
    // closing the list hides them but does not reset them.
    if (advanced) {
        AdjustSlider(AdjustmentType.GRAIN_CHROMA, R.string.image_editor_adjust_grain_chromaticity, R.string.image_editor_adjust_grain_chromaticity_info, state, onEvent)
        AdjustSlider(AdjustmentType.GRAIN_LUMA, R.string.image_editor_adjust_grain_luma, R.string.image_editor_adjust_grain_luma_info, state, onEvent)
        AdjustSlider(AdjustmentType.GRAIN_SIZE, R.string.image_editor_adjust_grain_size, R.string.image_editor_adjust_grain_size_info, state, onEvent)
        AdjustSlider(AdjustmentType.GRAIN_SHADOW_WEIGHT, R.string.image_editor_adjust_grain_shadows, R.string.image_editor_adjust_grain_shadows_info, state, onEvent)
        AdjustSlider(AdjustmentType.GRAIN_MIDTONE_WEIGHT, R.string.image_editor_adjust_grain_midtones, R.string.image_editor_adjust_grain_midtones_info, state, onEvent)
        AdjustSlider(AdjustmentType.GRAIN_HIGHLIGHTS, R.string.image_editor_adjust_grain_highlights, R.string.image_editor_adjust_grain_highlights_info, state, onEvent)
        AdjustSlider(AdjustmentType.GRAIN_OCTAVES, R.string.image_editor_adjust_grain_octaves, R.string.image_editor_adjust_grain_octaves_info, state, onEvent)
    }
}

/**
 * Five light sliders; they follow the same pattern as ColorAdjustControls with different
 * AdjustmentType keys.
 */
@Composable
fun LightAdjustControls(
    state: UiState,
    onEvent: (EditorAction) -> Unit
) {
    AdjustSlider(AdjustmentType.EXPOSURE, R.string.image_editor_adjust_exposure, R.string.image_editor_adjust_exposure_info, state, onEvent)
    AdjustSlider(AdjustmentType.BRIGHTNESS, R.string.image_editor_adjust_brightness, R.string.image_editor_adjust_brightness_info, state, onEvent)
    AdjustSlider(AdjustmentType.CONTRAST, R.string.image_editor_adjust_contrast, R.string.image_editor_adjust_contrast_info, state, onEvent)
    AdjustSlider(AdjustmentType.HIGHLIGHTS, R.string.image_editor_adjust_highlights, R.string.image_editor_adjust_highlights_info, state, onEvent)
    AdjustSlider(AdjustmentType.SHADOWS, R.string.image_editor_adjust_shadows, R.string.image_editor_adjust_shadows_info, state, onEvent)
}

/**
 * The LUT section has three parts. A selector row shows the current LUT name, or a prompt when
 * there is none. The intensity slider appears only while a LUT is set. The picker grid appears
 * only while state.isLutSelectorOpen is true.
 */
@Composable
fun LutControls(
    state: UiState,
    onEvent: (EditorAction) -> Unit,
) {
    val lut = state.adjustLut
    // Selected LUT row: name, plus an X to clear it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.mc_surface_panel))
            .clickable { onEvent(EditorAction.OpenLutSelector) }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val lutName = lut?.name ?: stringResource(R.string.image_editor_adjust_lut_select)
        Text(
            text = lutName,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.mc_text_foreground_1),
            maxLines = 1,
            style = AppTextStyles.base.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
        )
        // The clear icon has its own clickable inside the row's clickable. A tap on it is consumed
        // there, so it sends LutSelected(null) without also opening the selector.
        if (lut != null) {
            Icon(
                painter = painterResource(R.drawable.ic_editor_close),
                contentDescription = stringResource(R.string.image_editor_adjust_lut_clear),
                modifier = Modifier
                    .size(18.dp)
                    .clickable { onEvent(EditorAction.LutSelected(null)) },
                tint = colorResource(R.color.mc_text_foreground_2),
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorResource(R.color.mc_text_foreground_2),
            )
        }
    }
    if (lut != null) {
        AdjustSlider(AdjustmentType.LUT_INTENSITY, R.string.image_editor_adjust_lut_intensity, R.string.image_editor_adjust_lut_intensity_info, state, onEvent)
    }
    // The list the row opens: a spinner while the LUTs load, else "none" then each LUT, three a row.
    if (state.isLutSelectorOpen) {
        Text(
            text = stringResource(R.string.image_editor_adjust_lut_title),
            color = colorResource(R.color.mc_text_foreground_1),
            style = AppTextStyles.base.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
        )
        // The spinner shows only on a first load with an empty list. If LUTs are already loaded
        // while another load runs, the existing grid stays visible.
        if (state.isLoadingAdjustLuts && state.adjustLuts.isEmpty()) {
            Box(Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = colorResource(R.color.mc_brand_blue_mid))
            }
        } else {
            (listOf(null) + state.adjustLuts).chunked(3).forEach { row ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // The null entry in front is the "none" tile. It counts as selected when lut
                    // is null, because null?.id == null?.id is null == null.
                    row.forEach { item ->
                        LutItem(item, item?.id == lut?.id, { onEvent(EditorAction.LutSelected(item)) }, Modifier.weight(1f))
                    }
                    // Pads a short last row with weighted spacers so its tiles keep a third of the
                    // width. For example, 4 LUTs plus "none" make 5 items, giving rows of 3 and 2
                    // and one spacer.
                    repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}

/** One LUT of the list: its look on the sample picture and its name; null is "none" (no LUT). */
@Composable
fun LutItem(lut: LutPreset?, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // A selected tile gets the brand-blue border at 2dp; other tiles get the outline colour at
    // 1dp.
    val borderColor = if (selected) colorResource(R.color.mc_brand_blue_mid) else colorResource(R.color.mc_outline_border)
    val name = lut?.name ?: stringResource(R.string.image_editor_adjust_lut_clear)
    Column(
        modifier = modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.mc_surface_panel))
                .border(if (selected) 2.dp else 1.dp, borderColor, RoundedCornerShape(8.dp)),
        ) {
            // The "none" tile shows only the empty panel background. A real LUT prefers its
            // luttedThumbnailUrl and falls back to thumbnailUrl when that is null.
            if (lut != null) {
                AsyncImage(
                    model = lut.luttedThumbnailUrl ?: lut.thumbnailUrl,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Text(
            text = name,
            color = colorResource(R.color.mc_text_foreground_1),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTextStyles.base.copy(fontSize = 13.sp),
        )
    }
}

/**
 * The straighten slider, then two equal-width flip toggles. Each toggle shows its flag from
 * adjustEdit and sends AdjustFlipToggled, with horizontal = true for flipX and false for flipY.
 */
@Composable
fun StraightenControls(
    state: UiState,
    onEvent: (EditorAction) -> Unit,
) {
    AdjustSlider(AdjustmentType.STRAIGHTEN, R.string.image_editor_adjust_straighten, R.string.image_editor_adjust_straighten_info, state, onEvent)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        IconToggleButton(R.drawable.ic_adjust_flip_h, R.string.image_editor_adjust_flip_h, state.adjustEdit.flipX, { onEvent(EditorAction.AdjustFlipToggled(horizontal = true)) }, Modifier.weight(1f))
        IconToggleButton(R.drawable.ic_adjust_flip_v, R.string.image_editor_adjust_flip_v, state.adjustEdit.flipY, { onEvent(EditorAction.AdjustFlipToggled(horizontal = false)) }, Modifier.weight(1f))
    }
}

/**
 * tintColor is a nullable ARGB Int, and null means no tint. The "none" swatch is selected exactly
 * when it is null, and a preset is selected when its Int equals tintColor.
 */
@Composable
fun TintControls(
    state: UiState,
    onEvent: (EditorAction) -> Unit,
) {
    val selected = state.adjustEdit.tintColor
    // Palette row first, then blend mode and opacity, dimmed until a tint is picked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TintSwatch(color = null, selected = selected == null) { onEvent(EditorAction.AdjustTintColorSelected(null)) }
        tintPresetColors.forEach { argb ->
            TintSwatch(
                color = Color(argb),
                selected = selected != null && selected == argb,
            ) { onEvent(EditorAction.AdjustTintColorSelected(argb)) }
        }
    }
    val hasTint = selected != null
    // Without a tint, the blend mode and opacity controls are drawn at 40% alpha. Only the
    // dropdown is disabled, through hasTint; the opacity slider still sends changes.
    Column(
        modifier = Modifier.alpha(if (hasTint) 1f else 0.4f),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BlendModeDropdown(state.adjustEdit.blendMode, hasTint) { onEvent(EditorAction.AdjustBlendModeSelected(it)) }
        AdjustSlider(AdjustmentType.TINT_OPACITY, R.string.image_editor_adjust_opacity, R.string.image_editor_adjust_opacity_info, state, onEvent)
    }
}

/**
 * A toggle whose enabled parameter is its on or off look, not whether it can be tapped. It stays
 * clickable in both states, and on shows white on brand blue.
 */
@Composable
fun IconToggleButton(iconRes: Int, labelRes: Int, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val background = if (enabled) colorResource(R.color.mc_brand_blue_mid) else colorResource(R.color.mc_surface_panel)
    val content = if (enabled) colorResource(R.color.white) else colorResource(R.color.mc_text_foreground_1)
    Row(
        modifier = modifier
            .heightIn(min = 40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(background)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), null, modifier = Modifier.size(18.dp), tint = content)
        Text(
            stringResource(labelRes),
            color = content,
            maxLines = 1,
            style = AppTextStyles.base.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
        )
    }
}

/**
 * A 36dp circle filled with color, or left unfilled with a close icon when color is null. The
 * border is drawn after the clip, so it follows the circle's edge.
 */
@Composable
fun TintSwatch(
    color: Color?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val borderColor = if (selected) colorResource(R.color.mc_brand_blue_mid) else colorResource(R.color.mc_outline_border)
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .then(if (color != null) Modifier.background(color) else Modifier)
            .border(if (selected) 2.dp else 1.dp, borderColor, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (color == null) {
            Icon(
                painter = painterResource(R.drawable.ic_editor_close),
                contentDescription = stringResource(R.string.image_editor_adjust_tint_none),
                modifier = Modifier.size(14.dp),
                tint = colorResource(R.color.mc_text_foreground_2),
            )
        }
    }
}

/**
 * An exhaustive when over AdjustSection. Adding a section will not compile until it gets a title
 * here and an icon in AdjustSectionTab.
 */
fun getSectionTitle(
    section: AdjustSection
) = when (section) {
    AdjustSection.LUT -> R.string.image_editor_adjust_section_lut
    AdjustSection.LIGHT -> R.string.image_editor_adjust_section_light
    AdjustSection.COLOR -> R.string.image_editor_adjust_section_color
    AdjustSection.TINT -> R.string.image_editor_adjust_section_tint
    AdjustSection.GRAIN -> R.string.image_editor_adjust_section_grain
    AdjustSection.ROTATE -> R.string.image_editor_adjust_section_rotate
}

/**
 * Maps each ColorRole to its label string. The when is exhaustive, so a new blend mode must be
 * added here before the dropdown can list it.
 */
fun getBlendModeLabel(
    blendMode: ColorRole
) = when (blendMode) {
    ColorRole.MULTIPLY -> R.string.image_editor_adjust_blend_multiply
    ColorRole.SCREEN -> R.string.image_editor_adjust_blend_screen
    ColorRole.OVERLAY -> R.string.image_editor_adjust_blend_overlay
    ColorRole.ADD -> R.string.image_editor_adjust_blend_add
    ColorRole.SUBTRACT -> R.string.image_editor_adjust_blend_subtract
    ColorRole.DARKEN -> R.string.image_editor_adjust_blend_darken
    ColorRole.LIGHTEN -> R.string.image_editor_adjust_blend_lighten
    ColorRole.EXCLUSION -> R.string.image_editor_adjust_blend_exclusion
    ColorRole.TINT -> R.string.image_editor_adjust_blend_tint
}
