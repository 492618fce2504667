package unnamed

/** Creates a new [TextHolder]. */
public object TextHolderFactory : () -> TextHolder {
    /**
     * Each call returns a new TextHolder, never a shared one.
     */
    override fun invoke(): TextHolder = TextHolder()
}
