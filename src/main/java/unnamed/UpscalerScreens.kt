/*
 * Builds the upscaler tool panel from a UiState snapshot and reports each user choice back to the
 * caller as an EditorEvent through onEvent. UpscalerContent lays out the mode tabs, a fixed-height
 * scrolling list of option rows, sliders and a prompt chosen from the current target's inputs, an
 * optional error line and the editor content. UpscalerOptionRow, SliderField and PromptField each
 * turn one control into a widget. Titles and option labels come from resolveFieldLabel and a
 * per-key mapping of items, falling back to the raw text with its first letter capitalised.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltarel.freepik.R
import kotlin.math.roundToInt

@Composable
fun UpscalerContent(
    state: ImageEditorViewModel.UiState,
    onEvent: (ImageEditorViewModel.EditorEvent) -> Unit,
    modifier: Modifier
) {
    // The preset row, the sliders and the prompt all need a non-null target, but both dropdown
    // groups are still drawn when target is null.
    val selectedMode = state.textLayer
    val target = state.textBlock
    Column(
        modifier = modifier.fillMaxWidth().contentInsets().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        EditorToolHeader(tool = EditorTool.UPSCALE)

        // Segmented tab selector (Creative / Precision)
        val tabs = listOf(
            SegmentOption(
                label = getResourceString(resId = R.string.upscaler_tab_creative),
                selected = selectedMode == EnhanceMode.CREATIVE,
                onClick = { onEvent(ImageEditorViewModel.EditorEvent.TabSelected(EnhanceMode.CREATIVE)) },
            ),
            SegmentOption(
                label = getResourceString(resId = R.string.upscaler_tab_precision),
                selected = selectedMode == EnhanceMode.PRECISION,
                onClick = { onEvent(ImageEditorViewModel.EditorEvent.TabSelected(EnhanceMode.PRECISION)) },
            ),
        )
        // A tab click only emits TabSelected, so the highlighted tab changes only when a new state
        // arrives whose textLayer matches that mode.
        SegmentList(options = tabs, fillWidth = true)

        // Fixed height with its own scroll state, so long option lists scroll inside the panel
        // while the header, tabs, error text and editor content stay in place.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(264.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (target == null) {
                // Placeholder while no preset is selected yet
                AnimatedPanelBackground(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
            }

            // This row emits AttributeChanged under the key "presets", and its titles and labels
            // come from the "presets" mapping.
            if (target != null && target.hasPresetSelector()) {
                UpscalerOptionRow(
                    attrKey = "presets",
                    items = state.getOptionValues("presets"),
                    selected = state.getLabel("presets"),
                    onSelect = onEvent
                )
            }

            //dropdowns
            val supportedDropdowns = state.filterSupportedKeys(
                keys = ImageEditorViewModel.presetCategories
            )
            // For the key that the target's preset selector replaces, events still use attrKey,
            // but the title and labels come from the "presets" mapping. For example, if
            // presetReplacedKey() gave "imagination", the row would emit
            // AttributeChanged("imagination", …) and show "balanced" with the preset string. With
            // a null target, nothing matches, so key equals attrKey.
            supportedDropdowns.forEach { attrKey ->
                // The key replaced by the preset selector is labelled as "presets"
                val key = if (attrKey == target?.presetReplacedKey()) "presets" else attrKey
                UpscalerOptionRow(
                    attrKey = attrKey,
                    items = state.getOptionValues(attrKey),
                    selected = state.getLabel(attrKey),
                    onSelect = onEvent,
                    labelKey = key
                )
            }

            // Sliders appear only with a target and when the tab is not CREATIVE, the slug
            // contains "magnific" in any case, or imagination is set to "custom". Only allowed
            // SliderControl inputs count, in the map's order. For example, the CREATIVE tab with a
            // plain slug and imagination "subtle" gives no sliders.
            val sliderPresets = if (
                target != null && (
                    target.tab != EnhanceMode.CREATIVE ||
                        target.slug.contains("magnific", ignoreCase = true) ||
                        state.getLabel("imagination") == "custom"
                    )
            ) target.inputs.filter { (_, control) ->
                control is FilterControl.SliderControl && control.allowed
            }.keys.toList() else emptyList()

            sliderPresets.forEach { key ->
                val sliderControl = target?.inputs?.get(key) as? FilterControl.SliderControl ?: return@forEach
                // A missing or unparsable stored string, such as "abc", falls back to the
                // control's default value.
                val current = state.attributeValues[key]
                    ?.toFloatOrNull()
                    ?: sliderControl.defaultValue.toFloat()
                SliderField(
                    title = key,
                    control = sliderControl,
                    value = current,
                    onValueChange = onEvent,
                )
            }

            //dropdowns
            val supportedEngineDropdowns = state.filterSupportedKeys(
                keys = ImageEditorViewModel.engineCategories
            )
            // Engine dropdowns come after the sliders and take their titles and labels from their
            // own attrKey, with no preset relabelling.
            supportedEngineDropdowns.forEach { attrKey ->
                UpscalerOptionRow(
                    attrKey = attrKey,
                    items = state.getOptionValues(attrKey),
                    selected = state.getLabel(attrKey),
                    onSelect = onEvent
                )
            }

            // Prompt
            if (target?.inputs?.get("prompt")?.isAllowed == true) {
                // Shown only when the target has a "prompt" input whose isAllowed is true; the
                // text is kept in state.title and each edit emits PromptChanged.
                PromptField(
                    value = state.title,
                    onValueChange = { onEvent(ImageEditorViewModel.EditorEvent.PromptChanged(it)) },
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .heightIn(min = 72.dp)
                )
            }
        }

        // Placed outside the scrolling column, so the warning stays visible whatever the scroll
        // position.
        if (state.hasScaleWithoutValues()) {
            Text(
                text = getResourceString(resId = R.string.upscaler_error_image_too_large),
                color = getResourceColor(resId = R.color.mc_negative_state_label),
                style = bodyTextStyle.copy(fontSize = 13.sp),
            )
        }

        // The editor content gets the same state and onEvent as the rest of the panel.
        wrapContent(
            colorSpec = state.colorSpec
        ) {
            ImageEditorContent(
                onEvent = onEvent,
                state = state
            )
        }
    }
}

@Composable
fun PromptField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier
) {
    // The field is multi-line and fills the width after the caller's modifier is applied.
    promptTextField(
        modifier = modifier.fillMaxWidth(),
        value = value,
        onValueChange = onValueChange,
        label = getResourceString(R.string.upscaler_prompt_hint),
        singleLine = false,
    )
}

@Composable
fun SliderField(
    title: String,
    control: FilterControl.SliderControl,
    value: Float,
    onValueChange: (ImageEditorViewModel.EditorEvent) -> Unit,
) {
    val min = control.min.toFloat()
    val max = control.max.toFloat()
    // An empty or inverted range draws nothing at all.
    if (max <= min) return
    // Steps are the whole-number stops between the two ends. For min 0 and max 10: 10 - 1 = 9
    // steps, which gives 11 positions, 0..10. For a range of 0.4: 0 - 1 = -1, raised to 0.
    val stepCount = ((max - min).roundToInt() - 1).coerceAtLeast(0)
    // Only the end label is rounded, so 3.6 shows "4" while the slider keeps 3.6.
    val label = value.roundToInt().toString()
    // title is both the label source and the attribute key, so each move emits
    // AttributeChanged(title, newFloat).
    LabeledSlider(
        label = title.resolveFieldLabel(),
        value = value,
        onValueChange = { onValueChange(ImageEditorViewModel.EditorEvent.AttributeChanged(title, it)) },
        range = min..max,
        steps = stepCount,
        endLabel = label,
    )
}

/**
 * Option selector for [attrKey]; [labelKey] decides the row title and the option labels.
 */
@Composable
fun UpscalerOptionRow(
    attrKey: String,
    items: List<String>,
    selected: String?,
    onSelect: (ImageEditorViewModel.EditorEvent) -> Unit,
    labelKey: String = attrKey,
) {
    // A key with no options leaves no empty row behind.
    if (items.isEmpty()) return

    val label = labelKey.resolveFieldLabel()
    // labelKey picks the mapping, and an unknown labelKey or item falls back to the item with its
    // first letter capitalised, e.g. "natural" becomes "Natural". Some "presets" items reuse the
    // imagination strings.
    val keys = items.map { item ->
        val resId = when (labelKey){
            "imagination" -> when(item) {
                "custom" -> R.string.upscaler_imagination_custom
                "subtle" -> R.string.upscaler_imagination_subtle
                "none" -> R.string.upscaler_imagination_none
                "wild" -> R.string.upscaler_imagination_wild
                "vivid" -> R.string.upscaler_imagination_vivid
                else -> null
            }
            "engine" -> when(item) {
                "magnific_sparkle" -> R.string.upscaler_engine_sparkle
                "magnific_sharpy" -> R.string.upscaler_engine_sharpy
                "magnific_illusio" -> R.string.upscaler_engine_illusio
                else -> null
            }
            "presets" -> when(item) {
                "balanced" -> R.string.upscaler_preset_balanced
                "subtle" -> R.string.upscaler_imagination_subtle
                "grainyAnalog" -> R.string.upscaler_preset_grainy_analog
                "3D" -> R.string.upscaler_preset_a1111_3d
                "Art" -> R.string.upscaler_preset_a1111_art
                "wild" -> R.string.upscaler_imagination_wild
                "vivid" -> R.string.upscaler_imagination_vivid
                "Portrait" -> R.string.upscaler_preset_a1111_portrait
                "portraits" -> R.string.upscaler_preset_portraits
                "Standard" -> R.string.upscaler_preset_a1111_standard
                "custom" -> R.string.upscaler_imagination_custom
                else -> null
            }
            "optimised" -> when(item) {
                "StandardUltra" -> R.string.upscaler_optimised_standard_ultra
                "NatureAndLandscapes" -> R.string.upscaler_optimised_nature_and_landscapes
                "SoftPortrait" -> R.string.upscaler_optimised_soft_portrait
                "ThreeDRenders" -> R.string.upscaler_optimised_three_d_renders
                "FilmAndPhotography" -> R.string.upscaler_optimised_film_and_photography
                "ScienceFictionAndHorror" -> R.string.upscaler_optimised_science_fiction_and_horror
                "VideoGameAssets" -> R.string.upscaler_optimised_videogame_assets
                "ArtAndIllustration" -> R.string.upscaler_optimised_art_and_illustration
                "HardPortrait" -> R.string.upscaler_optimised_hard_portrait
                else -> null
            }
            else -> null
        }

        // The raw item is kept as the key next to its display label.
        ItemKey(
            key = item,
            label = if(resId != null) getResourceString(resId = resId )
            else item.replaceFirstChar { it.uppercase() }
        )
    }
    // Remembered against onSelect and attrKey, so the same lambda is reused across recompositions
    // until one of them changes. Events always carry attrKey, never labelKey.
    val onItemSelected = remember(onSelect, attrKey) {
        { value: String -> onSelect(ImageEditorViewModel.EditorEvent.AttributeChanged(attrKey, value)) }
    }
    promptTextFieldGroup(
        label = label,
        items = keys,
        selectedItemValue = selected,
        onItemSelected = onItemSelected,
    )
}

@Composable
fun String.resolveFieldLabel(): String {
    // Known keys map to string resources; any other key has underscores turned into spaces and its
    // first letter capitalised, e.g. "noise_level" becomes "Noise level".
    val resId = when (this) {
        "imagination" -> R.string.upscaler_field_imagination
        "creativity" -> R.string.upscaler_field_creativity
        "sharpness" -> R.string.upscaler_field_sharpness
        "engine" -> R.string.upscaler_field_engine
        "optimised" -> R.string.upscaler_field_optimised
        "presets" -> R.string.upscaler_field_presets
        "fractality" -> R.string.upscaler_field_fractality
        "ultra_detail" -> R.string.upscaler_field_ultra_detail
        "hdr" -> R.string.upscaler_field_hdr
        "grain" -> R.string.upscaler_field_grain
        "scale" -> R.string.upscaler_field_scale
        "resemblance" -> R.string.upscaler_field_resemblance
        else -> null
    }
    return resId?.let { getResourceString(resId = it)}
        ?: replace('_', ' ').replaceFirstChar { it.uppercase() }
}
