/*
 * Declares a final class with no members, adding nothing to TreeNode2.
 */
package unnamed;

public final class CompletionTask extends TreeNode2 {}
