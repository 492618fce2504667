package unnamed

/** Source of the colour palettes the user can pick. */
interface ColorPaletteRepository {
    suspend fun getColorPalettes(): Result2<List<ColorPalette>>
}
