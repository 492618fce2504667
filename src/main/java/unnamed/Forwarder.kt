/*
 * Holds a ForwardTarget as its delegate and is typed as Forwardable.
 */
package unnamed

class Forwarder(val delegate: ForwardTarget) : Forwardable
