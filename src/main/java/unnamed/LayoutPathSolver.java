package unnamed;

import java.util.ArrayList;

/**
 * Walks the edges that depend on a given edge and returns the smallest or largest offset they reach.
 */
public final class LayoutPathSolver {
    public ArrayList<LayoutItem> tracks;
    public LayoutItem primaryTrack;

    /**
     * Returns the smallest offset reachable from this edge through the edges of other items that
     * depend on it. A RootItem owner stops the walk and returns the offset unchanged.
     */
    public static long findMinOffset(ConstraintEdge edge, long offset) {
        LayoutItem item = edge.owner;
        ArrayList elements = edge.targets;

        if (item instanceof RootItem) {
            return offset;
        }

        long value = offset;
        int count = elements.size();

        for (int i = 0; i < count; i++) {
            ChainElement element = (ChainElement) elements.get(i);
            if (element instanceof ConstraintEdge) {
                ConstraintEdge e = (ConstraintEdge) element;
                // Edges of the same item are skipped here; that item's opposite edge is handled
                // after the loop.
                if (e.owner != item) {
                    long newOffset = offset + e.margin;
                    value = Math.min(value, findMinOffset(e, newOffset));
                }
            }
        }

        ConstraintEdge rightEdge = item.rightEdge;
        ConstraintEdge leftEdge = item.leftEdge;
        // Coming from the right edge, continue from the left edge shifted back by the item's extent.
        if (edge == rightEdge) {
            long newOffset = offset - item.getExtent();
            value = Math.min(value, findMinOffset(leftEdge, newOffset));
            // The left edge's own margin is also a candidate. Example: offset 100, extent 30,
            // margin 8 gives 70 and 62.
            value = Math.min(value, newOffset - leftEdge.margin);
        }

        return value;
    }

    /**
     * Mirror of findMinOffset: takes maxima and crosses from the left edge to the right edge.
     */
    public static long findMaxOffset(ConstraintEdge edge, long offset) {
        LayoutItem item = edge.owner;
        ArrayList elements = edge.targets;

        if (item instanceof RootItem) {
            return offset;
        }

        long value = offset;
        int count = elements.size();

        for (int i = 0; i < count; i++) {
            ChainElement element = (ChainElement) elements.get(i);
            if (element instanceof ConstraintEdge) {
                ConstraintEdge e = (ConstraintEdge) element;
                if (e.owner != item) {
                    long newOffset = offset + e.margin;
                    value = Math.max(value, findMaxOffset(e, newOffset));
                }
            }
        }

        ConstraintEdge leftEdge = item.leftEdge;
        ConstraintEdge rightEdge = item.rightEdge;
        // Coming from the left edge, continue from the right edge shifted forward by the item's extent.
        if (edge == leftEdge) {
            long newOffset = offset + item.getExtent();
            value = Math.max(value, findMaxOffset(rightEdge, newOffset));
            // Example: offset 100, extent 30, right margin 8 gives 130 and a candidate of 122.
            value = Math.max(value, newOffset - rightEdge.margin);
        }

        return value;
    }
}
