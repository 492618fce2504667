/*
 * Adds nothing to BaseComponent and declares no members of its own.
 */
package unnamed;

public final class EmptyComponent extends BaseComponent {}
