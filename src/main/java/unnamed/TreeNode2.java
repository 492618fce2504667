/*
 * Keeps a tree as intrusive linked lists: each node holds its parent, its first and last child,
 * and its previous and next siblings. addChild always unlinks the child first, so a node sits in
 * only one sibling list at a time. Tags are kept as a private copy, null when empty, and exposed
 * read-only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TreeNode2 {

    public TreeNode2 parent = null;
    public TreeNode2 firstChild = null;
    public TreeNode2 lastChild = null;
    public TreeNode2 previous = null;

    public TreeNode2 next = null;
    public ArrayList tags = null;

    public final void addChild(TreeNode2 child) {
        // Unlinking first means re-adding an existing child moves it to the end; with children A
        // alone, adding B sets A.next to B, B.previous to A and lastChild to B.
        child.unlink();
        child.setParent(this);

        TreeNode2 last = lastChild;
        if (last != null) {
            last.next = child;
            child.previous = last;
            lastChild = child;
            return;
        }
        firstChild = child;
        lastChild = child;
    }

    public String describe() {
        return "";
    }

    public final List<FilterItem> getTags() {
        if (tags != null) {
            return Collections.unmodifiableList(tags);
        }
        return Collections.emptyList();
    }

    public void setParent(TreeNode2 newParent) {
        parent = newParent;
    }

    public final void setTags(List<FilterItem> list) {
        // An empty list is stored as null so getTags returns the shared empty list; otherwise a
        // copy is kept, so later changes to the caller's list do not reach this node.
        if (list.isEmpty()) {
            tags = null;
            return;
        }
        tags = new ArrayList(list);

    }

    // Detaches this node from its siblings and parent.
    public final void unlink() {
        // A node with no previous sibling is its parent's first child, so the parent's head moves
        // to next; the tail is handled the same way below.
        if (previous != null) {
            previous.next = next;
        } else if (parent != null) {
            parent.firstChild = next;
        }
        if (next != null) {
            next.previous = previous;
        } else if (parent != null) {
            parent.lastChild = previous;
        }
        parent = null;
        next = null;
        previous = null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(getClass().getSimpleName());
        builder.append("{");
        builder.append(describe());
        builder.append("}");
        return builder.toString();
    }
}
