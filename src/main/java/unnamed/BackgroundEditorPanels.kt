/*
 * Builds the background-editing panel of the image editor in Compose. ModeSelector reads one
 * UiState snapshot and draws four mode segments, a fixed-height slot below them, and an optional
 * solid/gradient switch. Each user gesture becomes an EditorAction sent through onEvent, and no
 * local state is changed. In REPLACE mode the slot shows the input-mode dropdown plus a prompt
 * field or a reference-image tile. Other modes keep that space invisible, so the swatch grid, the
 * adjustment sliders or a hint can be laid over it, and each redraw follows from the next UiState
 * passed in.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.daltarel.freepik.R
import unnamed.ImageEditorViewModel.EditorAction

// ─── 1. ModeSelector ─────────────────────────────────────────────────────────

@Composable
fun ModeSelector(
    state: ImageEditorViewModel.UiState,
    onEvent: (EditorAction) -> Unit,
    onAddReference: () -> Unit,
    modifier: Modifier,
) {
    // Renders the whole panel from state and forwards every tap as an EditorAction. onAddReference
    // is passed unchanged down to the upload tile, so choosing the reference image happens in the
    // caller.
    val mode = state.backgroundMode

    // A hint is chosen only while COLOR or ADJUST mode has no matching operation yet. For example,
    // COLOR with isColorOperation() false yields the color hint, while REPLACE or TRANSPARENT
    // always yield null, so no hint is drawn.
    val currentSubtitle = when {
        mode == BackgroundMode.COLOR && !state.isColorOperation() -> R.string.image_editor_bg_color_hint
        mode == BackgroundMode.ADJUST && !state.isAdjustment() -> R.string.image_editor_bg_adjust_hint
        else -> null
    }

    // animateContentSize smooths height changes, such as when the solid/gradient switch at the
    // bottom enters or leaves. The slot above keeps one height across modes.
    Column(
        modifier = modifier.fillMaxWidth().animateContentSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Tiêu đề section
        TitleText(LoadingType.REMOVE_BACKGROUND)

        // 4 nút segmented
        SegmentList(
            items = listOf(
                SegmentOption(
                    label    = stringResource(R.string.image_editor_bg_mode_replace),
                    selected = mode == BackgroundMode.REPLACE,
                    onClick  = { onEvent(EditorAction.BackgroundModeChanged(BackgroundMode.REPLACE)) },
                ),
                SegmentOption(
                    label    = stringResource(R.string.image_editor_bg_mode_transparent),
                    selected = mode == BackgroundMode.TRANSPARENT,
                    onClick  = { onEvent(EditorAction.BackgroundModeChanged(BackgroundMode.TRANSPARENT)) },
                ),
                SegmentOption(
                    label    = stringResource(R.string.image_editor_bg_mode_color),
                    selected = mode == BackgroundMode.COLOR,
                    onClick  = { onEvent(EditorAction.BackgroundModeChanged(BackgroundMode.COLOR)) },
                ),
                SegmentOption(
                    label    = stringResource(R.string.image_editor_bg_mode_adjust),
                    selected = mode == BackgroundMode.ADJUST,
                    onClick  = { onEvent(EditorAction.BackgroundModeChanged(BackgroundMode.ADJUST)) },
                ),
            ),
            fillWidth = true,
        )

        // Stacks three layers in one area. The column below sets the area's size. The swatch or
        // slider overlay and then the hint are drawn over it, with later children on top.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier            = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Outside REPLACE the switch stays in layout at alpha 0, so it still takes its
                // height and the slot does not shrink. Clearing semantics keeps screen readers
                // from reaching it, and isReplace is passed on as exposedDropdown.
                val isReplace = mode == BackgroundMode.REPLACE

                // Segmented switch (chỉ hiện ở mode REPLACE)
                // Ngoài mode REPLACE: ẩn đi nhưng vẫn giữ chỗ, bỏ khỏi accessibility
                SegmentedSwitch(
                    state    = state,
                    onEvent  = onEvent,
                    enabled  = isReplace,
                    modifier = Modifier
                        .alpha(if (isReplace) 1f else 0f)
                        .then(if (isReplace) Modifier else Modifier.clearAndSetSemantics { }),
                )

                // Nội dung input (chỉ hiện ở mode REPLACE)
                if (isReplace) {
                    // ModeContent and EmptyPlaceholder are both 60dp tall, so moving between
                    // REPLACE and the other modes leaves the column's height unchanged.
                    ModeContent(state, onEvent, onAddReference)
                } else {
                    // Placeholder để giữ layout ổn định khi chuyển mode
                    EmptyPlaceholder()
                }
            }

            // Màu nhanh hoặc danh sách điều chỉnh
            if (state.isColorOperation() || state.isAdjustment()) {
                // matchParentSize gives the overlay the Box's size after the column has been
                // measured, so the grid or list cannot grow the panel. They fill exactly the space
                // of the hidden switch and the 60dp slot.
                Box(modifier = Modifier.matchParentSize()) {
                    // When both checks hold, the swatch grid is chosen because isColorOperation()
                    // is tested first.
                    if (state.isColorOperation()) {
                        SwatchGrid(state, onEvent, Modifier)
                    } else {
                        AdjustmentList(state, onEvent, Modifier)
                    }
                }
            }

            // Gợi ý (chỉ hiện ở mode COLOR / ADJUST khi chưa có thao tác tương ứng)
            if (currentSubtitle != null) {
                // Aligned to the Box center, the hint sits in the middle of the otherwise empty
                // slot area. It is declared last, so it is drawn above the invisible switch.
                HintText(
                    modifier= Modifier.align(Alignment.Center),
                    textRes = currentSubtitle
                )
            }
        }

        // Unlike the switch above, this list leaves layout entirely when hidden, and the column's
        // animateContentSize follows its enter and exit.
        AnimatedVisibility(visible = state.showColorModeSwitch) {
            ColorModeList(state, onEvent)
        }
    }
}

// ─── 2. Nội dung theo inputMode ──────────────────────────────────────────────

@Composable
fun ModeContent(
    state: ImageEditorViewModel.UiState,
    onEvent: (EditorAction) -> Unit,
    onAddReference: () -> Unit,
) {
    // Fixes the input slot at 60dp with 4dp vertical padding, leaving 60 − 2 × 4 = 52dp for
    // content. The reference thumbnail is exactly 52dp tall, and the prompt field asks for at
    // least 44dp within that.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(vertical = 4.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // In IMAGE mode, a null backgroundReferenceImage or a null imageUrl both give
        // ReferenceImageItem a null url, which shows the upload button.
        when (state.replaceInputMode) {
            InputMode.PROMPT -> {
                PromptInput(
                    prompt         = state.prompt,
                    onPromptChange = { onEvent(EditorAction.PromptChanged(it)) },
                    modifier       = Modifier,
                )
            }
            InputMode.IMAGE -> {
                ReferenceImageItem(
                    imageUrl      = state.backgroundReferenceImage?.imageUrl,
                    onAddClick    = onAddReference,
                    onRemoveClick = { onEvent(EditorAction.BackgroundImageRemoved) },
                    modifier      = Modifier,
                )
            }
        }
    }
}

// ─── 3. SegmentedSwitch ──────────────────────────────────────────────────────

@Composable
fun SegmentedSwitch(
    state: ImageEditorViewModel.UiState,
    onEvent: (EditorAction) -> Unit,
    enabled: Boolean,
    modifier: Modifier,
) {
    // Dropdown keys must equal the InputMode constant names. selectedValue is the current
    // constant's name, and onValueChange maps the picked key back with InputMode.valueOf, which
    // throws IllegalArgumentException for any key without a matching constant. Top padding is
    // added onto the caller's modifier, so the alpha and semantics set in ModeSelector still
    // apply.
    DropdownField(
        stringResId   = null,
        selectedValue = state.replaceInputMode.name,
        options  = listOf(
            ItemKey("PROMPT", stringResource(R.string.image_editor_bg_input_prompt)),
            ItemKey("IMAGE",  stringResource(R.string.image_editor_bg_input_image)),
        ),
        onValueChange = { onEvent(EditorAction.InputModeChanged(InputMode.valueOf(it))) },
        modifier = modifier.padding(top = 4.dp),
        exposedDropdown = enabled,
    )
}

// ─── 4. PromptInput ──────────────────────────────────────────────────────────

@Composable
fun PromptInput(
    prompt: String,
    onPromptChange: (String) -> Unit,
    modifier: Modifier,
) {
    // Fills the width, asks for at least 44dp of height and passes lines = 3 to promptTextField.
    // Every edit goes straight to onPromptChange, so the shown text is whatever prompt the state
    // holds next.
    promptTextField(
        value             = prompt,
        onValueChange     = onPromptChange,
        placeholderText   = stringResource(R.string.image_editor_bg_replace_prompt_hint),
        containerModifier = modifier.fillMaxWidth().heightIn(min = 44.dp),
        lines             = 3,
    )
}

// ─── 5. ReferenceImageItem ───────────────────────────────────────────────────

@Composable
fun ReferenceImageItem(
    imageUrl      : String?,
    onAddClick    : () -> Unit,
    onRemoveClick : () -> Unit,
    modifier      : Modifier,
) {
    // A null url shows a bordered upload row wired to onAddClick; any other url shows a 78 by 52dp
    // thumbnail with a round remove button. In both, clip comes before clickable, so the ripple
    // keeps the rounded corners. In the upload row, padding comes after clickable, so the padded
    // area is also tappable.
    if (imageUrl == null) {
        // Nút tải lên
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, resolveThemeColor(R.color.mc_outline_border), RoundedCornerShape(12.dp))
                .clickable(onClick = onAddClick)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The upload text beside the icon labels the row, so the icon carries no content
            // description of its own.
            Icon(
                painter            = painterResource(R.drawable.ic_add),
                contentDescription = null,
                modifier           = Modifier.size(20.dp),
                tint               = resolveThemeColor(R.color.mc_text_foreground_1),
            )
            Text(
                text  = stringResource(R.string.image_editor_bg_replace_upload),
                color = resolveThemeColor(R.color.mc_text_foreground_1),
                style = baseTextStyle.copy(fontSize = 15.sp),
            )
        }
    } else {
        // Ảnh tham khảo đang dùng
        Box(
            modifier = modifier
                .size(78.dp, 52.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(resolveThemeColor(R.color.mc_surface_panel_light)),
        ) {
            // Crop fills the 78 by 52dp frame and cuts off the part of the image that does not
            // match that ratio. The remove button is declared after it, so it is drawn on top.
            AsyncImage(
                model              = imageUrl,
                contentDescription = stringResource(R.string.image_editor_bg_replace_image),
                modifier           = Modifier.fillMaxWidth().height(52.dp),
                contentScale       = ContentScale.Crop,
            )
            // Nút xóa
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(resolveThemeColor(R.color.mc_transparent_bg))
                    .clickable(onClick = onRemoveClick),
                contentAlignment = Alignment.Center,
            ) {
                // This icon carries the description because the 26dp round button around it has no
                // text of its own.
                Icon(
                    painter            = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.accessibility_image_editor_remove_reference),
                    modifier           = Modifier.size(14.dp),
                    tint               = resolveThemeColor(R.color.white),
                )
            }
        }
    }
}

// ─── 6. ColorModeList ────────────────────────────────────────────────────────

@Composable
fun ColorModeList(state: ImageEditorViewModel.UiState, onEvent: (EditorAction) -> Unit) {
    // Sends ColorFillModeChanged, which SwatchGrid reads back through state.colorFillMode to
    // decide which palette to show. fillWidth is false here, unlike the four-mode list in
    // ModeSelector.
    SegmentList(
        items = listOf(
            SegmentOption(
                label    = stringResource(R.string.image_editor_bg_color_solid),
                selected = state.colorFillMode == ColorMode.SOLID,
                onClick  = { onEvent(EditorAction.ColorFillModeChanged(ColorMode.SOLID)) },
            ),
            SegmentOption(
                label    = stringResource(R.string.image_editor_bg_color_gradient),
                selected = state.colorFillMode == ColorMode.GRADIENT,
                onClick  = { onEvent(EditorAction.ColorFillModeChanged(ColorMode.GRADIENT)) },
            ),
        ),
        fillWidth = false,
    )
}

// ─── 7. SwatchGrid ───────────────────────────────────────────────────────────

@Composable
fun SwatchGrid(state: ImageEditorViewModel.UiState, onEvent: (EditorAction) -> Unit, modifier: Modifier) {
    // SOLID builds one swatch per color in ColorPalettes.defaultColors. Any other fill mode builds
    // gradient swatches from ColorPalettes.palettes.
    val items = if (state.colorFillMode == ColorMode.SOLID)
        ColorPalettes.defaultColors.map { BackgroundFill.Solid(it) }
    else
        ColorPalettes.palettes.map      { BackgroundFill.Gradient(it) }

    // Seven fixed columns share the width after the 10dp gaps, so the row count follows the item
    // count. For example, 15 swatches make 3 rows, and the last row holds one. The grid fills the
    // overlay box and scrolls when its rows exceed that height.
    LazyVerticalGrid(
        columns               = GridCells.Fixed(7),
        modifier              = modifier.fillMaxSize(),
        verticalArrangement   = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each tap sends the tapped swatch itself in SwatchSelected. Since this grid builds only
        // Solid and Gradient values, it never sends None.
        items(items) { swatch ->
            ColorSwatch(
                swatch   = swatch,
                selected = false,
                onClick  = { onEvent(EditorAction.SwatchSelected(swatch)) },
                modifier = Modifier,
            )
        }
    }
}

// ─── 8. ColorSwatch ──────────────────────────────────────────────────────────

@Composable
fun ColorSwatch(swatch: BackgroundFill, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // Gradient swatches list gradient.second before gradient.first. Brush.linearGradient with
    // default offsets runs from the top-left to the bottom-right corner, so second shows at the
    // top-left. None draws as transparent.
    val brush: Brush = when (swatch) {
        is BackgroundFill.Solid    -> SolidColor(Color(swatch.color))
        is BackgroundFill.Gradient -> Brush.linearGradient(listOf(Color(swatch.gradient.second), Color(swatch.gradient.first)))
        BackgroundFill.None        -> SolidColor(Color.Transparent)
    }
    // aspectRatio(1f) makes each swatch a square as wide as its grid cell. clip comes before
    // background and border so both follow the 8dp rounded corners, and the border is added only
    // when selected is true.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(brush)
            .let { m -> if (selected) m.border(2.dp, resolveThemeColor(R.color.mc_brand_blue_mid), RoundedCornerShape(8.dp)) else m }
            .clickable(onClick = onClick),
    )
}

// ─── 9. AdjustmentList ───────────────────────────────────────────────────────

@Composable
fun AdjustmentList(
    state: ImageEditorViewModel.UiState,
    onEvent: (EditorAction) -> Unit,
    modifier: Modifier,
) {
    // The column fills the overlay box and scrolls vertically, because it holds five sliders
    // within the fixed height of the slot area it covers.
    Column(
        modifier            = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AdjustmentSlider(AdjustType.BLUR, R.string.image_editor_bg_adjust_blur, state, onEvent)
        AdjustmentSlider(AdjustType.GRAYSCALE, R.string.image_editor_bg_adjust_grayscale, state, onEvent)
        AdjustmentSlider(AdjustType.SEPIA, R.string.image_editor_bg_adjust_sepia, state, onEvent)
        AdjustmentSlider(AdjustType.BRIGHTNESS, R.string.image_editor_bg_adjust_brightness, state, onEvent)
        AdjustmentSlider(AdjustType.CONTRAST, R.string.image_editor_bg_adjust_contrast, state, onEvent)
    }
}

/**
 * Reads the value for type from state.adjustSettings and shows it with the percent format string.
 * Changes send AdjustmentChanged(type, value), so the shown value follows the settings passed back
 * in state. The when is an expression, so a new AdjustType constant will not compile until it has
 * a branch here.
 */
@Composable
fun AdjustmentSlider(
    type: AdjustType,
    labelRes: Int,
    state: ImageEditorViewModel.UiState,
    onEvent: (EditorAction) -> Unit,
) {
    val value = when (type) {
        AdjustType.BLUR       -> state.adjustSettings.blur
        AdjustType.GRAYSCALE  -> state.adjustSettings.grayscale
        AdjustType.SEPIA      -> state.adjustSettings.sepia
        AdjustType.BRIGHTNESS -> state.adjustSettings.brightness
        AdjustType.CONTRAST   -> state.adjustSettings.contrast
    }
    // maxValue comes from the type, so each slider has its own upper bound.
    LabeledIntSlider(
        label        = stringResource(labelRes),
        value        = value,
        maxValue     = type.maxValue,
        valueText    = stringResource(R.string.image_editor_bg_adjust_percent, value),
        onValueChange = { onEvent(EditorAction.AdjustmentChanged(type, it)) },
    )
}

// ─── 10. Helper text ──────────────────────────────────────────────────────────

@Composable
fun EmptyPlaceholder() {
    // Its 60dp matches ModeContent's fixed height, so the column and the overlay area over it stay
    // the same size in every mode.
    Spacer(modifier = Modifier.height(60.dp))
}

/**
 * The text fills the width, so TextAlign.Center centers it across the whole panel rather than
 * within the text's own width.
 */
@Composable
fun HintText(modifier: Modifier, textRes: Int) {
    Text(
        text      = stringResource(textRes),
        modifier  = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        color     = resolveThemeColor(R.color.mc_placeholder),
        textAlign = TextAlign.Center,
        style     = baseTextStyle.copy(fontSize = 15.sp),
    )
}
