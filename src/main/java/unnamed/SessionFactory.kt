package unnamed

/** Supplies a [DefaultStyle] built from its default value. */
public object SessionFactory : () -> DefaultStyle {
    /**
     * Each call returns a new DefaultStyle, and nothing is cached here.
     */
    override fun invoke(): DefaultStyle =
        DefaultStyle(DefaultStyle.defaultValue)
}
