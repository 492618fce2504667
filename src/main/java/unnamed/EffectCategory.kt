package unnamed

import com.daltarel.freepik.R

/**
 * Tabs of the cinematic effects picker: every effect, then one tab per cinematic attribute; each with
 * its tab's title and icon, and its position as the tab's id.
 */
enum class EffectCategory(val titleRes: Int) {
    ALL(R.string.tab_all),
    SHOT_TYPE(R.string.tab_cinematic_shot_type),
    FILM_STOCK(R.string.tab_cinematic_film_stock),
    CINEMATIC_LIGHTING(R.string.tab_cinematic_lighting),
    MOVIE_LOOK(R.string.tab_cinematic_movie_look);

    val iconRes: Int get() = R.drawable.ic_effect

    val id: Int get() = ordinal
}
