package unnamed

/** Tabs of the cinematic effects picker: every effect, then one tab per cinematic attribute. */
enum class EffectCategory {
    ALL,
    SHOT_TYPE,
    FILM_STOCK,
    CINEMATIC_LIGHTING,
    MOVIE_LOOK,
}
