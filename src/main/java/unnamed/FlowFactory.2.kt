package unnamed

object FlowFactory : (ColorSpaceSpec) -> BidirectionalConverter<Any?, Any?> {
    /**
     * Each call builds a new converter. Only convertFrom depends on colorSpace.
     */
    override fun invoke(colorSpace: ColorSpaceSpec): BidirectionalConverter<Any?, Any?> =
        BidirectionalConverter(
            convertTo = ColorComponentsMapper,
            convertFrom = ClampedColorTransform(colorSpace)
        )
}
