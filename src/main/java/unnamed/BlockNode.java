/*
 * Tree node whose parent must itself be a BlockNode; any other parent goes to
 * throwIllegalArgumentMessage and is not stored.
 */
package unnamed;

public abstract class BlockNode extends TreeNode2 {
    @Override
    public final void setParent(TreeNode2 treeNode2) {
        if (treeNode2 instanceof BlockNode) {
            this.parent = treeNode2;
        } else {
            WindowInsetsHandler.throwIllegalArgumentMessage("Parent of block must also be block (can not be inline)");
        }
    }
}
