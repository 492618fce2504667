/*
 * Builder spec that collects items and produces its widget through createNode, which returns null
 * here, so build yields null unless a subclass overrides createNode; its own apply does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class ComponentBuilder extends BaseSpec implements Applier {
    public final LayoutState parent;
    public final LayoutState.HelperType spec;
    /**
     * Filled by addItems in call order; duplicates and null elements from the varargs are kept.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public ComponentBuilder(LayoutState parent, LayoutState.HelperType spec) {
        super(parent);
        this.parent = parent;
        this.spec = spec;
    }

    public final void addItems(Object... objects) {
        Collections.addAll(items, objects);
    }

    @Override
    public void apply() {

    }

    // runs the base apply, which this class's own apply skips
    public final void applyChanges() {
        super.apply();
    }

    public HelperNode createNode() {
        return null;
    }

    @Override
    public final ConstraintWidget build() {
        return createNode();
    }
}
