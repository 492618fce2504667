/*
 * A final BlockNode subclass that adds no members or behavior of its own.
 */
package unnamed;

public final class EmptyBlockNode extends BlockNode
{
}
