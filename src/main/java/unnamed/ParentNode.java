/*
 * Keeps child widgets in an array that grows as needed and passes them to a collector. Each child
 * is first added to the collector's item list unless it is already there, then Traversal.traverse
 * runs from each child with the same int and result list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ParentNode extends ConstraintWidget {
    /**
     * Starts with room for four; only indices below childCount hold children.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    public void reset() {
    }

    public final void addChild(ConstraintWidget widget) {
        // Null and the node itself are skipped, but nothing stops one widget from being added
        // twice.
        if (widget != this && widget != null) {
            int i = this.childCount + 1;
            ConstraintWidget[] constraintWidgetArr = this.children;
            // Grow the backing array by doubling when it is full.
            if (i > constraintWidgetArr.length) {
                // E.g. with four children stored, adding a fifth copies them into an array of
                // eight.
                this.children = (ConstraintWidget[]) Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
            }
            ConstraintWidget[] constraintWidgetArr2 = this.children;
            int i2 = this.childCount;
            constraintWidgetArr2[i2] = widget;
            this.childCount = i2 + 1;
        }
    }

    public final void collectInto(int i, Collector collector, ArrayList arrayList) {
        // Register every child with the collector once, then traverse from each child.
        int i2 = 0;
        while (true) {
            int i3 = this.childCount;
            if (i2 >= i3) {
                break;
            }
            ConstraintWidget constraintWidget = this.children[i2];
            ArrayList<ConstraintWidget> arrayList2 = collector.items;
            if (!arrayList2.contains(constraintWidget)) {
                arrayList2.add(constraintWidget);
            }
            i2++;
        }
        for (int i4 = 0; i4 < this.childCount; i4++) {
            Traversal.traverse(this.children[i4], i, arrayList, collector);
        }
    }
}
