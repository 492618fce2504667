/*
 * Opens selector bottom sheets for effects, elements, characters, styles and colour palettes, and
 * seeds each sheet with the generator's current choices. Each method packs the current selection
 * and its limits into a Bundle under freepik: keys, sets the caller's callback on the fragment,
 * and shows the sheet on the fragment manager under a fixed tag. Both effect entry points share
 * one private path, which splits the generator's effects into a framing set and a non-framing set.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager

class EffectSelectorLauncher(val fragmentManager: FragmentManager) {

    /**
     * Shows the general effect picker, seeded only with effects whose category is not "framing".
     */
    fun showImageGeneratorEffectSelector(
        generator: ImageGeneratorWrapperView,
        maxSelection: Int,
        onEffectsSelected: (List<ImageItem>) -> Unit
    ) {
        showEffectSelector(
            generator = generator,
            maxSelection = maxSelection,
            filterType = null,
            correlationNote = "ImageGeneratorEffectSelectorBottomFragment",
            onEffectsSelected = onEffectsSelected
        )
    }

    /**
     * Shows the picker with filter type "framing", seeded only with the generator's framing
     * effects.
     */
    fun showFramingEffectSelector(
        generator: ImageGeneratorWrapperView,
        maxSelection: Int,
        onEffectsSelected: (List<ImageItem>) -> Unit
    ) {
        showEffectSelector(
            generator = generator,
            maxSelection = maxSelection,
            filterType = "framing",
            correlationNote = "ReferencesSelector_CameraEffectSelector",
            onEffectsSelected = onEffectsSelected
        )
    }

    private fun showEffectSelector(
        generator: ImageGeneratorWrapperView,
        maxSelection: Int,
        filterType: String?,
        correlationNote: String,
        onEffectsSelected: (List<ImageItem>) -> Unit
    ) {
        // A null filter takes the non-framing branch. For example, effects with categories
        // framing, light and framing give [light] for a null filter and the two framing items for
        // "framing". When effects is null, the result is an empty list.
        val currentEffects = generator.effects?.let { effects ->
            when (filterType) {
                "framing" -> effects.filterTo(mutableListOf()) { item -> item.category == "framing" }
                else -> effects.filterTo(mutableListOf()) { item -> item.category != "framing" }
            }
        } ?: emptyList()
        // If aiMode is null, empty strings are sent for family and mode; the keys are still
        // written.
        val modeFamily = generator.aiMode?.familyName.orEmpty()
        val modeName = generator.aiMode?.mode.orEmpty()
        EffectSelectorBottomFragment().apply {
            arguments = Bundle().apply {
                putString("freepik:family", modeFamily)
                putString("freepik:mode", modeName)
                putParcelableArrayList(
                    "freepik:selected_effect",
                    currentEffects.toCollection(arrayListOf())
                )
                putInt("freepik:max_selection", maxSelection)
                // Only the framing picker gets the filter_type key, so the general picker receives
                // no filter argument.
                if (filterType != null) {
                    putString("freepik:filter_type", filterType)
                }
            }
            this.onSelectionChanged = onEffectsSelected
        }.show(fragmentManager, correlationNote)
    }

    fun showElementSelector(
        generator: ImageGeneratorWrapperView,
        maxSelection: Int,
        onElementsSelected: (List<LoraView>) -> Unit
    ) {
        // The current products are copied into an ArrayList because putParcelableArrayList takes
        // an ArrayList.
        val selected = generator.products.toCollection(arrayListOf())
        ElementsFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("freepik:selected_products", selected)
                    putInt("freepik:max_selection", maxSelection)
                }
                this.onSelectionChanged = onElementsSelected
            }
            .show(fragmentManager, "ElementSelectorBottomFragment")
    }

    fun showCharacterSelector(
        generator: ImageGeneratorWrapperView,
        maxSelection: Int,
        onCharactersSelected: (List<LoraView>) -> Unit
    ) {
        // The current characters are copied into an ArrayList in the same way, for the same Bundle
        // call.
        val selected = generator.characters.toCollection(arrayListOf())
        CharacterSelectorBottomSheet()
            .apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("freepik:selected_characters", selected)
                    putInt("freepik:max_selection", maxSelection)
                }
                this.onSelectionChanged = onCharactersSelected
            }
            .show(fragmentManager, "CharacterSelectorBottomFragment")
    }

    fun showStyleSelector(
        generator: ImageGeneratorWrapperView,
        onStyleSelected: (GenerationSettings) -> Unit
    ) {
        // Only the id of the current style is passed; with no style, the array is empty.
        val selectedStyleIds = generator.style
            ?.let { intArrayOf(it.id) }
            ?: intArrayOf()
        val modeFamily = generator.aiMode?.familyName.orEmpty()
        val modeName = generator.aiMode?.mode.orEmpty()
        // Style selection is fixed at one. This sheet uses camel-case keys such as maxSelection,
        // unlike the snake_case keys of the effect, element and character sheets.
        val maxSelection = 1
        ImageStyleSelectorFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("freepik:family", modeFamily)
                    putString("freepik:mode", modeName)
                    putIntArray("freepik:selectedStyleIds", selectedStyleIds)
                    putInt("freepik:maxSelection", maxSelection)
                }
                selectionListener = StyleSelectionCallback { style ->
                    onStyleSelected(style)
                }
            }
            .show(fragmentManager, "ImageGeneratorStyleSelectorBottomFragment")
    }

    fun showColorPaletteSelector(
        generator: ImageGeneratorWrapperView,
        onPaletteSelected: (ColorPalette2) -> Unit
    ) {
        // -1 is sent when the generator has no colour palette.
        val selectedPaletteId = generator.colorPalette?.id ?: -1
        ColorPaletteSelectorFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt("freepik:selectedPaletteId", selectedPaletteId)
                    // The palette sheet always opens with a maximum selection of 1 and
                    // premiumLocked set to false.
                    putInt("freepik:maxSelection", 1)
                    putBoolean("freepik:premiumLocked", false)
                }
                this.onSelectionChanged = onPaletteSelected
            }
            .show(fragmentManager, "ColorPaletteSelectorBottomFragment")
    }
}
