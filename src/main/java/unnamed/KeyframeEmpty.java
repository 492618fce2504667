/*
 * A concrete TreeNode2 subclass that adds no fields or behaviour of its own.
 */
package unnamed;

public final class KeyframeEmpty extends TreeNode2 {}
