/*
 * Two modes, MANUAL and TRACE, and neither constant carries any behaviour.
 */
package unnamed;

public enum TraceMode {
    MANUAL,
    TRACE
}
