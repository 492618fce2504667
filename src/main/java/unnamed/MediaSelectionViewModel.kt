/*
 * Extends AbstractRowEncoder and holds two separate ElementStack instances, one for uri events and
 * one for input events.
 */
package unnamed

class MediaSelectionViewModel : AbstractRowEncoder(20.toByte()) {
    val uriEvents = ElementStack()
    val inputEvents = ElementStack()
}
