/*
 * Wraps a single read-only Int; as a plain class, instances compare by reference.
 */
package unnamed

public class IntHolder3(val value: Int)
