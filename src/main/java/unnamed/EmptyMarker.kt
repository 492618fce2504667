/*
 * A Statement implementation that carries no state and adds no behaviour.
 */
package unnamed

class EmptyMarker : Statement
