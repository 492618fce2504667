/*
 * A draw operation that groups other draw operations and runs them in list order, each with the
 * matrix stored at construction. The list is held by reference, so operations added to it later
 * are drawn too.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeDrawOp extends PathBuilder3.DrawOperation {
    public final ArrayList children;
    public final Matrix matrix;

    /**
     * Keeps the given list and matrix without copying, so later changes to either show up in the
     * next draw.
     */
    public CompositeDrawOp(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override // unnamed.PathBuilder3.DrawOperation
    public final void draw(Matrix matrix, ShadowRenderer context, int i, Canvas canvas) {
        // Children are drawn with this operation's own matrix, not the one passed in.
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((PathBuilder3.DrawOperation) it.next()).draw(this.matrix, context, i, canvas);
        }
    }
}
