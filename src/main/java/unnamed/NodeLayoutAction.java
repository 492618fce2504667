/*
 * Places the measured children of a row in one placement pass. Each child's x comes from offsets
 * at the same index, so offsets must have at least as many entries as nodes. Its y comes from the
 * child's own cross-axis alignment when present, and otherwise from the measure policy's vertical
 * alignment.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeLayoutAction implements Function1 {
    public final Placeable[] nodes;
    public final RowMeasurePolicy helper;
    public final int width;
    public final int[] offsets;
    public NodeLayoutAction(Placeable[] nodes,
                     RowMeasurePolicy helper, int width, int[] offsets) {
        this.nodes = nodes;
        this.helper = helper;
        this.width = width;
        this.offsets = offsets;
    }
    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;

        Placeable[] nodes = this.nodes;
        final RowMeasurePolicy helper = this.helper;
        int width = this.width;
        int[] offsets = this.offsets;

        int index = 0;
        for (Placeable node : nodes) {
            int nextIndex = index + 1;
            node.getClass();

            Object parentData = node.getParentData();

            // Parent data of another type, or none, counts as no alignment, so the policy's
            // default applies.
            RowColumnParentData parentData_2 = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
            CrossAlignment alignmentLine = parentData_2 != null ? parentData_2.crossAxisAlignment : null;

            int height = node.measuredHeight;
            LayoutDirection layoutDirection = LayoutDirection.Ltr;

            // The child alignment gets the field width, the child height and a fixed left-to-right
            // direction; the fallback gets the same two values in the other order.
            int y = alignmentLine != null
                    ? alignmentLine.align(width, height, layoutDirection)
                    : helper.verticalAlignment.alignVertically(height, width);

            int x = offsets[index];
            Placeable.PlacementScope.placeAt(scope, node, x, y);
            index = nextIndex;

        }
        Unit unitResult = Unit.INSTANCE;
        return unitResult;
    }
}
