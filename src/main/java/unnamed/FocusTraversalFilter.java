/*
 * Decides the outcome of a focus request result for one expected node. The owner's currently
 * focused node is compared with expectedFocus, and only when they match are focusDirection,
 * modifier, root and callback checked by the traversal rule.
 */
package unnamed;

public final class FocusTraversalFilter implements OneArgFunction {
    public final ComposeResult callback;
    public final CollectionDao expectedFocus;
    public final int focusDirection;
    public final FocusModifier modifier;
    public final CollectionDao root;

    public FocusTraversalFilter(CollectionDao expectedFocus, CollectionDao root, ComposeResult callback, int focusDirection, FocusModifier modifier) {
        this.expectedFocus = expectedFocus;
        this.root = root;
        this.callback = callback;
        this.focusDirection = focusDirection;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o) {
        FocusRequest.Result result = (FocusRequest.Result) o;
        CollectionDao focusedNode = NodeCoordinator.getOwner(this.root).getFocusOwner().getFocusedNode();
        // Focus already sits on another node, so the result is accepted as true without checking
        // traversal.
        if (this.expectedFocus != focusedNode) {
            return true;
        }
        boolean validTraversal = FocusTraversalUtils.isValidTraversal(this.focusDirection, this.modifier, this.root, this.callback);
        // Returns the check's Boolean when it is valid or the result was not cancelled; an invalid
        // check on a cancelled result gives null.
        if (validTraversal || !result.isCancelled()) {
            return Boolean.valueOf(validTraversal);
        }
        return null;
    }
}
