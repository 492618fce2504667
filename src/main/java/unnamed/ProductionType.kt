package unnamed

/** Kind of production; Unknown covers any value the app does not list. */
enum class ProductionType {
    Series,
    Movie,
    ShortFilm,
    Unknown,
}
