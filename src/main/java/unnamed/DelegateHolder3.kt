/*
 * Wraps a Dependency and exposes it as a read-only delegate property.
 */
package unnamed

class DelegateHolder3(val delegate: Dependency, span: Byte) {

}
