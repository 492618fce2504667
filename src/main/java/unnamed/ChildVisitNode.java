/*
 * Visitor node that holds up to two child objects, each with its own list, and attaches them
 * through the owning tree.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildVisitNode extends VisitableNode {
    public final ArrayList firstList;

    public final Object second;

    public final TreeOwner owner;

    public final Object first;

    public final ArrayList secondList;

    public ChildVisitNode(TreeOwner owner, Object first, ArrayList firstList, Object second, ArrayList secondList) {
        this.owner = owner;
        this.first = first;
        this.firstList = firstList;
        this.second = second;
        this.secondList = secondList;
    }

    @Override
    public final void accept(ListenerRegistry2 registry) {
        registry.visit(this);
    }

    @Override
    public final void visitChildren(ListenerRegistry2 registry) {
        // The first child is attached before the second; a null child is skipped together with its
        // list, and the third argument is always null.
        TreeOwner treeOwner = this.owner;
        Object object1 = this.first;
        if (object1 != null)
            treeOwner.attachChild(object1, this.firstList, null);
        Object object2 = this.second;
        if (object2 != null)
            treeOwner.attachChild(object2, this.secondList, null);
    }
}
