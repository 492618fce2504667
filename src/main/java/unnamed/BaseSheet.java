/*
 * Abstract base with no members of its own; all behaviour comes from BlockNode.
 */
package unnamed;

public abstract class BaseSheet extends BlockNode {
}
