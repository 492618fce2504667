/*
 * Wraps a single Resource in a read-only property.
 */
package unnamed

public class ResourceHolder(val resource: Resource)
