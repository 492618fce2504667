package unnamed

/** Kind of a row in a resource's info sheet; value is the row's id (ResourceInfoFieldView.id). */
enum class ItemType(val value: Int) {
    TYPE(0),
    AI_MODEL(1),
    DIMENSIONS(2),
    FORMAT(3),
    LICENSE(4),
    ASPECT_RATIO(5),
    DURATION(6),
    FPS(7);

    val id: Int get() = value
}
