/*
 * A ColorSpaceConverter whose map returns its input, whatever spaces and intent are given.
 */
package unnamed

// Leaves every value unchanged
class IdentityLongMapper(source: ColorSpace2, destination: ColorSpace2, intent: Int) : ColorSpaceConverter(source, destination, intent) {
    override fun map(value: Long): Long {
        return value
    }
}
