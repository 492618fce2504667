/*
 * Gives the palette's tones semantic theme names, and many of those names alias another entry
 * instead of reading a tone of their own. The object's properties initialize in declaration order.
 * Each alias reads an entry declared above it, so moving an alias above its source would make it
 * read an uninitialized value. Changing a source entry also changes every name that aliases it.
 */
package unnamed

object ThemeColors {
    val brand = ThemePalette.brandTone
    val background = ThemePalette.backgroundTone
    val surface = ThemePalette.surfaceTone
    val surfaceVariant = ThemePalette.surfaceVariantTone
    val outline = ThemePalette.outlineTone
    val textPrimary = ThemePalette.textPrimaryTone
    /**
     * Icons share textPrimary's tone, so retinting primary text retints these icons as well.
     */
    val iconPrimary = textPrimary
    val textSecondary = ThemePalette.textSecondaryTone
    val textTertiary = ThemePalette.textTertiaryTone
    val textDisabled = ThemePalette.textDisabledTone
    val border = ThemePalette.borderTone
    val divider = ThemePalette.dividerTone
    val overlay = ThemePalette.overlayTone
    val success = ThemePalette.successTone
    val warning = ThemePalette.warningTone
    val danger = ThemePalette.dangerTone
    val info = ThemePalette.infoTone
    /**
     * A two-step alias that resolves to textPrimary through iconPrimary.
     */
    val iconDefault = iconPrimary
    val onBrand = ThemePalette.onBrandTone
    val onSuccess = ThemePalette.onSuccessTone
    val onWarning = ThemePalette.onWarningTone
    val onDanger = ThemePalette.onDangerTone
    val onInfo = ThemePalette.onInfoTone
    val successContainer = ThemePalette.successContainerTone
    val warningContainer = ThemePalette.warningContainerTone
    val dangerContainer = ThemePalette.dangerContainerTone
    /**
     * scrim and borderStrong reuse overlay and border rather than having tones of their own.
     */
    val scrim = overlay
    val borderStrong = border
    val dangerBorder = dangerContainer
    val infoContainer = ThemePalette.infoContainerTone
    val link = ThemePalette.linkTone
    val infoText = info
    val warningText = warning
    val linkPressed = link
    val accent = brand
    val elevated = ThemePalette.elevatedTone
    val card = ThemePalette.cardTone
    val cardPressed = ThemePalette.cardPressedTone
    val input = ThemePalette.inputTone
    val inputBorder = ThemePalette.inputBorderTone
    val tooltip = ThemePalette.tooltipTone
    /**
     * Resolves to brand through accent.
     */
    val focus = accent
    val warningBorder = warningContainer
    val selection = ThemePalette.selectionTone
    /**
     * The icon and border names below reuse the on-color and selection tones.
     */
    val infoIcon = onInfo
    val warningIcon = onWarning
    val selectionBorder = selection
}
