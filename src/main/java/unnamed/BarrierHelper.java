/*
 * Anchor whose dimension type comes from its owning run (horizontal or otherwise vertical);
 * resolving it records a position once and notifies its dependents.
 */
package unnamed;

import java.util.ArrayList;

public class BarrierHelper extends ConstraintAnchor {
    public int sizeHint;

    public BarrierHelper(WidgetRun owner) {
        super(owner);
        if (owner instanceof HorizontalRun) {
            this.type = Type2.HORIZONTAL_DIMENSION;
        } else {
            this.type = Type2.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int position) {
        // Only the first call counts; later calls return early and keep the first position.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.resolvedValue = position;
        for (Acceptor dependent : (ArrayList<Acceptor>) this.dependents) {
            dependent.accept(dependent);
        }
    }
}
