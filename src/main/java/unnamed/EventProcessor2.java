/*
 * Single-method contract that takes an event and a hint and returns the processed result.
 */
package unnamed;

public interface EventProcessor2 {
    io.sentry.protocol.u process(io.sentry.protocol.i event, EventHint hint);
}
