/*
 * The three possible outcomes of a flow: accepted, cancelled or completed.
 */
package unnamed;

public enum FlowResult {
  ACCEPTED,

  CANCELLED,

  COMPLETED,
}
