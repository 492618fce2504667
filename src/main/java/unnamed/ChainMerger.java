/*
 * Merges a matching pair of '~' delimiter runs into one wrapper node. compare accepts the pair
 * only when both runs have the same length of at most two. It then moves every node lying between
 * the runs under a new CompletionTask and gathers tag spans from the delimiters and the moved
 * nodes. Finally it splices the wrapper into the tree right after the opener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Wraps the nodes between matching '~' delimiter runs into a new node inserted after the opener.
public final class ChainMerger implements RangeComparator {
    @Override
    public final int compare(DelimiterRun openingRun, DelimiterRun closingRun) {
        ArrayList list = openingRun.characters;
        int size = list.size();
        ArrayList list2 = closingRun.characters;
        // Runs of unequal length, or of three or more characters, are refused with 0. For example,
        // sizes 2 and 2 go ahead, while 1 and 2, or 3 and 3, do not.
        if (size != list2.size() || list.size() > 2) {
            return 0;
        }
        TreeNode2 opener = (TextNode) ListHelper.getFromEnd(1, list);
        TreeNode2 merged = new CompletionTask();
        SpanCollector spans = new SpanCollector(0);
        spans.addAllFrom(openingRun.getOpeners(list.size()));
        TextNode closer = (TextNode) list2.get(0);
        NodeRange range = new NodeRange(opener.next, closer);
        // The range stops at the closer, so only nodes strictly between the two delimiters move
        // under the wrapper, and each one's tags join the wrapper's span list.
        while (range.hasNext()) {
            TreeNode2 node = (TreeNode2) range.next();
            merged.addChild(node);
            spans.addAll(node.getTags());
        }
        spans.addAllFrom(closingRun.getClosers(list2.size()));
        List list3 = spans.spans;
        if (list3 == null) {
            list3 = Collections.EMPTY_LIST;
        }
        merged.setTags(list3);
        merged.unlink();
        TreeNode2 next = opener.next;
        merged.next = next;
        if (next != null) {
            next.previous = merged;
        }
        merged.previous = opener;
        opener.next = merged;
        merged.parent = opener.parent;
        // When the opener was the parent's last child, the wrapper now comes last, so the parent's
        // lastChild has to point at it.
        if (merged.next == null) {
            merged.parent.lastChild = merged;
        }
        // Returns the number of delimiter characters consumed, which is 1 or 2 once the check
        // above has passed.
        return list.size();
    }

    @Override
    public final char getLowerBound() {
        return '~';
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final char getUpperBound() {
        return '~';
    }
}
