package unnamed

interface ActionHandler3 : LayoutChangeListener {
    /**
     * Takes a DensityConverter and an optional payload; may return null.
     */
    fun handle(
        input: DensityConverter,
        payload: Any?
    ): Any?
}
