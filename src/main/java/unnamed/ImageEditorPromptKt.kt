/*
 * Builds the Compose UI for an image editor's prompt sheet: a row of reference thumbnails led by
 * an add tile, an expand/collapse toggle, a multi-line prompt field with a clear button, and an
 * apply button above a cost footer. referencePanel is the entry point. It reads UiState and turns
 * each user action into an EditorAction passed to onEvent, while the smaller composables only draw
 * what they are given and call back. The expanded state lives in state.isPromptExpanded, and the
 * column height, field height and apply button's enabled flag all follow it. Reference thumbnails
 * are dimmed when ItemLimitFilter leaves their id out for the selected model.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.daltarel.freepik.R

/**
 * End padding in dp reserved inside the prompt field: the clear button is 38dp wide and sits 4dp
 * from the edge, taking 42dp, so 46 leaves a 4dp gap before text would run under it.
 */
const val sectionSpacing = 46f

/**
 * Shared base for the sheet's text; callers copy it to set color, weight or size, and the
 * placeholder uses it as is, with no color of its own.
 */
val baseTextStyle =
    TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.GeistFamily,
        lineHeight = 19.sp,
    )

/**
 * The text is hoisted: value comes from the caller and every edit, including a clear, goes out
 * through onValueChange. With expanded false the field is disabled and read-only and the clear
 * button is hidden, so the text cannot change. expandedModifier is chained after fillMaxWidth so
 * callers can add height and a focus requester.
 */
@Composable
fun promptTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholderText: String,
    containerModifier: Modifier,
    expandedModifier: Modifier = Modifier,
    expanded: Boolean = true,
    lines: Int = Int.MAX_VALUE,
    imeConstrained: Boolean = true,
) {
    // Remembered per call site so the scroll position survives recomposition; it only takes effect
    // when imeConstrained adds the verticalScroll modifier.
    val scrollState = rememberScrollState()
    Box(modifier = containerModifier) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .then(expandedModifier)
                    .then(if (imeConstrained) Modifier.verticalScroll(scrollState) else Modifier)
                    // leaves room for the clear button
                    .padding(end = sectionSpacing.dp),
            enabled = expanded,
            readOnly = !expanded,
            textStyle = baseTextStyle.copy(color = colorResource(R.color.mc_text_foreground_1)),
            maxLines = lines,
            cursorBrush = SolidColor(colorResource(R.color.mc_brand_blue_mid)),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn only while the value is empty, in the same Box as
                    // the inner field, so the cursor draws over the placeholder's start.
                    if (value.isEmpty()) {
                        Text(text = placeholderText, style = baseTextStyle)
                    }
                    innerTextField()
                }
            },
        )
        // Clearing sends an empty string through onValueChange; once the caller feeds that back as
        // value, the button disappears and the placeholder returns.
        val showClear = expanded && value.isNotEmpty()
        if (showClear) {
            // Aligned to the top end of the container Box so it overlaps the field's reserved end
            // padding rather than the text.
            iconButton(
                icRes = R.drawable.ic_close,
                description = stringResource(R.string.accessibility_image_editor_clear_prompt),
                onClick = { onValueChange("") },
                modifier = Modifier.align(Alignment.TopEnd).padding(end = 4.dp),
            )
        }
    }
}

/**
 * Puts the apply button in a wrapContent row whose footer comes from the UiState footer extension.
 * isPremium and iconsOnly are fixed to false, so the button is blue and clickable only when
 * enabled, and grey and unclickable otherwise.
 */
@Composable
fun promptCard(
    image: ImageEditorViewModel.UiState,
    onEvent: (ImageEditorViewModel.EditorAction) -> Unit,
    enabled: Boolean,
    onApply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    wrapContent(
        footer = image.footer,
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        applyButton(
            enabled = enabled,
            onClick = onApply,
            isPremium = false,
            iconsOnly = false,
        )
    }
}

/**
 * A 38dp circular outlined icon button. The caller's modifier comes first, so its alignment and
 * padding act outside the circle, and clip comes before border and clickable so the ripple stays
 * inside the circle.
 */
@Composable
fun iconButton(
    icRes: Int,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val borderColor = colorResource(R.color.mc_outline_border)
    val shape = CircleShape
    val boxModifier =
        modifier
            .size(38.dp)
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick)
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(icRes),
            contentDescription = description,
            modifier = Modifier.size(18.dp),
            tint = colorResource(R.color.mc_text_foreground_1),
        )
    }
}

/**
 * A 96 by 64dp rounded thumbnail with a remove control in its top-end corner. hasError only lowers
 * the image alpha to 0.35; the remove control stays clickable either way, so a failed reference
 * can still be removed.
 */
@Composable
fun referenceItem(
    item: EditorReference,
    hasError: Boolean,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(12.dp)
    // The panel background is what shows behind the image until it draws.
    Box(
        modifier =
            modifier
                .size(96.dp, 64.dp)
                .clip(shape)
                .background(colorResource(R.color.mc_surface_panel_light)),
    ) {
        // Crop scales the image to cover the whole tile, cutting off whatever overflows its aspect
        // ratio.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = item.name,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .alpha(if (hasError) 0.35f else 1f),
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.mc_transparent_bg))
                    .clickable(onClick = onRemove),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.accessibility_image_editor_remove_reference),
                modifier = Modifier.size(14.dp),
                tint = colorResource(R.color.white),
            )
        }
    }
}

/**
 * Colors are chosen by priority: premium wins over active. For example, enabled true and iconsOnly
 * false without premium gives blue with white text; enabled false gives the inactive grey;
 * isPremium true gives gold with black text even when disabled. It stays clickable in that case,
 * because clickable checks isPremium || isActive.
 */
@Composable
fun applyButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textRes: Int = R.string.image_editor_apply,
    isPremium: Boolean,
    iconsOnly: Boolean,
) {
    // iconsOnly makes the button inactive even when enabled is true.
    val isActive = enabled && !iconsOnly
    val containerColor =
        when {
            isPremium -> colorResource(R.color.premium_gold_500)
            isActive -> colorResource(R.color.mc_brand_blue_mid)
            else -> colorResource(R.color.mc_inactive_state_bg)
        }
    val contentColor =
        when {
            isPremium -> Color.Black
            isActive -> colorResource(R.color.white)
            else -> colorResource(R.color.mc_inactive_state_label)
        }
    // Animated so that switching between gold, blue and grey fades rather than jumps; the labels
    // only name the animations for tooling.
    val animatedContainerColor = animateColorAsState(containerColor, label = "applyBackground")
    val animatedContentColor = animateColorAsState(contentColor, label = "applyContent")
    Row(
        modifier =
            modifier
                .heightIn(min = 38.dp)
                .clip(CircleShape)
                .background(animatedContainerColor.value)
                .clickable(enabled = isPremium || isActive, onClick = onClick)
                .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fades the generation icon in or out when isPremium changes; the non-premium branch draws
        // nothing, leaving only the label visible.
        Crossfade(targetState = isPremium, label = "applyIcon") { premium ->
            if (premium) {
                Icon(
                    painter = painterResource(R.drawable.ic_image_generation),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = animatedContentColor.value,
                )
            }
        }
        // Held to one line in bold 15sp, derived from the base style.
        Text(
            text = stringResource(textRes),
            color = animatedContentColor.value,
            maxLines = 1,
            style =
                baseTextStyle.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp,
                ),
        )
    }
}

/**
 * A 24dp outlined circle holding a 12dp decorative icon, so it has no content description.
 */
@Composable
fun iconBadge(iconRes: Int) {
    Box(
        modifier =
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.mc_surface_panel))
                .border(1.dp, colorResource(R.color.mc_outline_border), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = colorResource(R.color.mc_text_foreground_1),
        )
    }
}

/**
 * Stacks the caller's row above the cost footer with a 6dp gap, centered horizontally. The row
 * fills the width, so horizontalArrangement decides where the content sits; spacedBy on its own
 * packs it toward the start.
 */
@Composable
fun wrapContent(
    footer: FooterState,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable RowScope.() -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
        // Footer may emit nothing, leaving the column with only the row.
        Footer(footer)
    }
}

/**
 * The add tile always comes first and reference tiles follow in list order. A reference is drawn
 * dimmed when its id is in failedItems.
 */
@Composable
fun referenceList(
    items: List<EditorReference>,
    failedItems: Set<String>,
    onAddTap: () -> Unit,
    onRemove: (EditorReference) -> Unit,
    modifier: Modifier,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item {
            // With no references the wide tile listing reference kinds is shown; once any exist it
            // shrinks to a 64dp plus button.
            if (items.isEmpty()) {
                addReferenceOptions(onClick = onAddTap)
            } else {
                addReferenceButton(onClick = onAddTap)
            }
        }
        items(items) { item ->
            referenceItem(
                item = item,
                hasError = item.id in failedItems,
                onRemove = { onRemove(item) },
            )
        }
    }
}

/**
 * Lays out the prompt sheet: header, references row with the toggle, prompt field, then the apply
 * card. Each interaction becomes an EditorAction through onEvent, apart from the add tap, which
 * goes to onAddClick.
 */
@Composable
fun referencePanel(
    state: ImageEditorViewModel.UiState,
    onEvent: (ImageEditorViewModel.EditorAction) -> Unit,
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isExpanded = state.isPromptExpanded
    // Remembered so the same requester survives recomposition; it is attached to the prompt field
    // through expandedModifier.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    rememberScrollState()
    // Fills the height only while expanded. imePadding comes last so the sheet's content is kept
    // above the keyboard.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(16.dp)
                .then(if (isExpanded) Modifier.fillMaxHeight() else Modifier)
                .imePadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(EditorSection.PROMPT)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Example: items with ids a, b and c where the filter keeps a and b give uploadedIds
            // {a, b}, so c is marked failed. The thumbnails themselves come from state.references,
            // so a reference is dimmed only when its id is among these.
            val allItems = state.items()
            val uploadedItems = ItemLimitFilter.filterByLimit(allItems, state.selectedModel)
            val uploadedIds = uploadedItems.map { it.id }.toSet()
            // ids that the limit filter left out; their thumbnails are dimmed
            val failedIds = allItems.map { it.id }.filter { it !in uploadedIds }.toSet()

            // weight(1f) gives the list the width left over after the toggle button.
            referenceList(
                items = state.references,
                failedItems = failedIds,
                onAddTap = onAddClick,
                onRemove = { onEvent(ImageEditorViewModel.EditorAction.ReferenceRemoved(it.id)) },
                modifier = Modifier.weight(1f),
            )
            // isExpanded is the value from the last composition, so the click acts on the state
            // before the toggle. Collapsing takes focus off the field and expanding requests focus
            // for it, before SetPromptExpanded sends the inverted flag.
            iconButton(
                icRes = if (isExpanded) R.drawable.ic_shrink else R.drawable.ic_expanded,
                description =
                    stringResource(
                        if (isExpanded) R.string.accessibility_image_editor_collapse_prompt else R.string.accessibility_image_editor_expand_prompt,
                    ),
                onClick = {
                    if (isExpanded) focusManager.clearFocus() else focusRequester.requestFocus()
                    onEvent(ImageEditorViewModel.EditorAction.SetPromptExpanded(!isExpanded))
                },
            )
        }
        // Expanded, the field takes the column's remaining height through weight(1f); collapsed,
        // it grows with its text from 44dp up to 112dp and scrolls beyond that.
        promptTextField(
            value = state.prompt,
            onValueChange = { onEvent(ImageEditorViewModel.EditorAction.PromptChanged(it)) },
            placeholderText = stringResource(R.string.image_editor_prompt_hint),
            containerModifier =
                if (isExpanded) {
                    Modifier.fillMaxWidth().weight(1f)
                } else {
                    Modifier.fillMaxWidth().heightIn(min = 44.dp, max = 112.dp)
                },
            expandedModifier = (if (isExpanded) Modifier.fillMaxHeight() else Modifier).focusRequester(focusRequester),
        )
        // Apply is enabled only while the prompt is collapsed.
        promptCard(
            image = state,
            onEvent = onEvent,
            enabled = !isExpanded,
            onApply = { onEvent(ImageEditorViewModel.EditorAction.ApplyEdit) },
        )
    }
}

/**
 * A 96dp-wide tile matching the thumbnail width, at least 64dp tall like a thumbnail, with a
 * dashed rounded border. The border color is read outside drawBehind because colorResource is
 * composable and cannot be called from the draw scope.
 */
@Composable
fun addReferenceOptions(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val buttonBorder = colorResource(R.color.mc_outline_border)
    Column(
        modifier =
            modifier
                .width(96.dp)
                .heightIn(min = 64.dp)
                .clip(RoundedCornerShape(12.dp))
                .drawBehind {
                    // The dash pattern is 4dp drawn, then 4dp skipped, with the same 12dp corner
                    // radius as the clip.
                    drawRoundRect(
                        color = buttonBorder,
                        style =
                            Stroke(
                                width = 1.dp.toPx(),
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx())),
                            ),
                        cornerRadius = CornerRadius(12.dp.toPx()),
                    )
                }.clickable(onClick = onClick)
                .padding(6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // overlapping badges
        Row(
            horizontalArrangement = Arrangement.spacedBy((-3).dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The -3dp spacing makes these three badges overlap slightly.
            iconBadge(iconRes = R.drawable.ic_image_generation)
            iconBadge(iconRes = R.drawable.ic_character)
            iconBadge(iconRes = R.drawable.ic_add)
        }
        // A smaller 13sp copy of the base style so the label fits the 96dp tile.
        Text(
            text = stringResource(R.string.image_editor_add_refs),
            color = colorResource(R.color.mc_text_foreground_1),
            style =
                baseTextStyle.copy(
                    fontSize = 13.sp,
                ),
        )
    }
}

/**
 * The compact add control once references exist: a 64dp square, as tall as a thumbnail, with the
 * same dashed border drawn the same way.
 */
@Composable
fun addReferenceButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val buttonBorder = colorResource(R.color.mc_outline_border)
    Box(
        modifier =
            modifier
                .size(64.dp)
                .clip(RoundedCornerShape(12.dp))
                .drawBehind {
                    drawRoundRect(
                        color = buttonBorder,
                        style =
                            Stroke(
                                width = 1.dp.toPx(),
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx())),
                            ),
                        cornerRadius = CornerRadius(12.dp.toPx()),
                    )
                }.clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = stringResource(R.string.accessibility_image_editor_add_reference),
            modifier = Modifier.size(28.dp),
            tint = colorResource(R.color.mc_text_foreground_1),
        )
    }
}

/** The cost line under a tool's apply row: what the edit takes in credits, or the unlimited label. */
data class FooterState(
    val credits: Int? = null,
    val isEstimating: Boolean = false,
    val isUnlimited: Boolean = false,
)

/**
 * Maps UiState onto the footer; credits is null whenever editCost is null.
 */
val ImageEditorViewModel.UiState.footer: FooterState
    get() = FooterState(editCost?.credits, isEstimatingCost, isUnlimitedModeEnabled)

/**
 * Checks run in order, so the unlimited label shows even while an estimate is running. Example:
 * credits 12, not estimating, not unlimited formats credits_format with "12". The early return
 * leaves the composable having emitted nothing.
 */
@Composable
fun Footer(footer: FooterState) {
    // Nothing is shown while the cost is unknown or still being estimated.
    val text = when {
        footer.isUnlimited -> stringResource(R.string.credits_chip_unlimited)
        footer.isEstimating || footer.credits == null -> return
        else -> stringResource(R.string.credits_format, footer.credits.toString())
    }
    Text(text = text, color = colorResource(R.color.mc_text_foreground_2), fontSize = 12.sp)
}

/** The titled sections of the editor's prompt sheet. */
enum class EditorSection(val titleRes: Int) {
    /**
     * The only entry, so every header currently shows the prompt title.
     */
    PROMPT(R.string.filter_prompt_description),
}

/**
 * Shows a section's title string in 14sp medium weight.
 */
@Composable
fun SectionHeader(section: EditorSection) {
    Text(
        text = stringResource(section.titleRes),
        color = colorResource(R.color.mc_text_foreground_1),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}
