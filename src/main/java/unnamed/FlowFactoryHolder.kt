/*
 * Exposes FlowFactory as a function from ColorSpaceSpec to BidirectionalConverter.
 */
package unnamed

object FlowFactoryHolder {
    val factory: (ColorSpaceSpec) -> BidirectionalConverter<Any?, Any?> = FlowFactory
}
