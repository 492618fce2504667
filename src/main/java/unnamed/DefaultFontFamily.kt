package unnamed

/** The system's default font family. */
class DefaultFontFamily internal constructor() : SystemFontFamily() {
    /**
     * Fixed text, the same for every instance.
     */
    override fun toString(): String {
        return "FontFamily.Default"
    }
}
