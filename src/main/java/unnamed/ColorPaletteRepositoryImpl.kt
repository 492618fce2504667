package unnamed

import java.util.Locale

/**
 * Reads the palettes from the `palettes` endpoint for the user [userId] gives. Entries without
 * an id or a name are dropped; missing colours, flags and weights count as empty, false and 1.
 */
class ColorPaletteRepositoryImpl(
    private val api: FreepikApi,
    private val userId: () -> Int,
) : ColorPaletteRepository {

    override suspend fun getColorPalettes(): Result2<List<ColorPalette>> = try {
        val palettes = api.getPalettes(Locale.getDefault().language, userId()).mapNotNull { scheme ->
            val id = scheme.id ?: return@mapNotNull null
            val name = scheme.name ?: return@mapNotNull null
            val colors = scheme.colors.orEmpty().mapNotNullTo(ArrayList()) { color ->
                color.color?.let { ColorPaletteColor(it, color.weight ?: 1f) }
            }
            ColorPalette(id, name, colors, scheme.isPublic ?: false, scheme.isOwner ?: false, scheme.category)
        }
        Result2.Success(palettes)
    } catch (e: Exception) {
        Result2.Failure(ErrorMapper.mapThrowable(e))
    }
}
