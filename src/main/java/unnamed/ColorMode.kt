package unnamed

/** How the background tool's colour fill is drawn: one colour or a two-colour gradient. */
enum class ColorMode {
    SOLID,
    GRADIENT,
}
