package unnamed

/** How the tint colour of the Adjust tool blends with the image; [id] is the renderer's code. */
enum class ColorRole(private val code: Int) {
    MULTIPLY(0),
    SCREEN(1),
    OVERLAY(2),
    ADD(3),
    SUBTRACT(4),
    DARKEN(5),
    LIGHTEN(6),
    EXCLUSION(7),
    TINT(8);

    fun id(): Int = code

    companion object {
        /** The tint replaces the colour, mixed in by its opacity. */
        val DEFAULT: ColorRole = TINT
    }
}
