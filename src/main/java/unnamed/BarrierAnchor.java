/*
 * Resolves a barrier widget's position in the constraint dependency graph from the edges of the
 * widgets it references. apply() links the barrier's single start node to one edge of each
 * referenced widget (left, right, top or bottom, chosen by barrierType) and makes the barrier's
 * own run in that axis depend on the start node. accept() then sets the start node to the smallest
 * or largest of those edge values plus the margin, and applyToWidget() copies that value into the
 * widget's horizontal or vertical position. apply() has to run first, since accept() reads the
 * dependency list that apply() fills.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierAnchor extends WidgetRun {
    /**
     * Links the given node to this barrier's start node in both directions: the node joins start's
     * dependents and start joins the node's dependencies.
     */
    public final void addDependency(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.start;
        dependencyNode2.dependents.add(dependencyNode);
        dependencyNode.dependencies.add(dependencyNode2);
    }

    @Override
    public final void accept(Dependency dependency) {
        // The cast is unchecked, so a widget that is not a Barrier2 throws ClassCastException
        // here, whereas apply() tests the type first.
        Barrier2 barrier = (Barrier2) this.widget;
        int i = barrier.barrierType;
        DependencyNode dependencyNode2 = this.start;
        // i2 tracks the largest dependency value starting from 0, and i3 the smallest, with -1
        // meaning none seen yet; with no dependencies they stay at 0 and -1.
        int i2 = 0;
        int i3 = -1;
        for (DependencyNode dependencyNode3 : (ArrayList<DependencyNode>) dependencyNode2.dependencies) {
            int i4 = dependencyNode3.value;
            if (i3 == -1 || i4 < i3) {
                i3 = i4;
            }
            if (i2 < i4) {
                i2 = i4;
            }
        }
        // Types 0 and 2 (left, top) take the smallest edge, the others the largest. For edge
        // values 10, 40 and 25 with margin 8, a left barrier resolves to 18 and a right barrier to
        // 48.
        if (i == 0 || i == 2) {
            dependencyNode2.applyValue(i3 + barrier.margin);
        } else {
            dependencyNode2.applyValue(i2 + barrier.margin);
        }
    }

    @Override
    public final void apply() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier2) {
            DependencyNode dependencyNode = this.start;
            dependencyNode.resolved = true;
            ArrayList arrayList = dependencyNode.dependencies;
            Barrier2 barrier = (Barrier2) constraintWidget;
            int i = barrier.barrierType;
            boolean z = barrier.allowsGone;
            int i2 = 0;
            // barrierType picks the edge: 0 is each widget's horizontal start, 1 its horizontal
            // end, 2 its vertical start and 3 its vertical end; any other value returns with the
            // node marked resolved but nothing linked.
            if (i != 0) {
                if (i == 1) {
                    dependencyNode.type = DependencyNode.Type.RIGHT;
                    while (i2 < barrier.count) {
                        ConstraintWidget constraintWidget2 = barrier.widgets[i2];
                        // Widgets with visibility 8 are skipped unless allowsGone is set; each
                        // kept edge gets the start node as a dependent and is recorded in its
                        // dependencies so accept() can read its value.
                        if (z || constraintWidget2.visibility != 8) {
                            DependencyNode dependencyNode2 = constraintWidget2.horizontalRun.end;
                            dependencyNode2.dependents.add(dependencyNode);
                            arrayList.add(dependencyNode2);
                        }
                        i2++;
                    }
                    addDependency(this.widget.horizontalRun.start);
                    addDependency(this.widget.horizontalRun.end);
                    return;
                }
                if (i == 2) {
                    dependencyNode.type = DependencyNode.Type.TOP;
                    while (i2 < barrier.count) {
                        ConstraintWidget constraintWidget3 = barrier.widgets[i2];
                        if (z || constraintWidget3.visibility != 8) {
                            DependencyNode dependencyNode3 = constraintWidget3.verticalRun.start;
                            dependencyNode3.dependents.add(dependencyNode);
                            arrayList.add(dependencyNode3);
                        }
                        i2++;
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                    return;
                }
                if (i != 3) {
                    return;
                }
                dependencyNode.type = DependencyNode.Type.BOTTOM;
                while (i2 < barrier.count) {
                    ConstraintWidget constraintWidget4 = barrier.widgets[i2];
                    if (z || constraintWidget4.visibility != 8) {
                        DependencyNode dependencyNode4 = constraintWidget4.verticalRun.end;
                        dependencyNode4.dependents.add(dependencyNode);
                        arrayList.add(dependencyNode4);
                    }
                    i2++;
                }
                addDependency(this.widget.verticalRun.start);
                addDependency(this.widget.verticalRun.end);
            } else {
                dependencyNode.type = DependencyNode.Type.LEFT;
                while (i2 < barrier.count) {
                    ConstraintWidget constraintWidget5 = barrier.widgets[i2];
                    if (z || constraintWidget5.visibility != 8) {
                        DependencyNode dependencyNode5 = constraintWidget5.horizontalRun.start;
                        dependencyNode5.dependents.add(dependencyNode);
                        arrayList.add(dependencyNode5);
                    }
                    i2++;
                }
                addDependency(this.widget.horizontalRun.start);
                addDependency(this.widget.horizontalRun.end);
            }
        }
    }

    @Override
    public final void applyToWidget() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier2) {
            int i = ((Barrier2) constraintWidget).barrierType;
            DependencyNode dependencyNode = this.start;
            // Types 0 and 1 are the horizontal barriers; every other type writes verticalPosition.
            if (i == 0 || i == 1) {
                constraintWidget.horizontalPosition = dependencyNode.value;
            } else {
                constraintWidget.verticalPosition = dependencyNode.value;
            }
        }
    }

    @Override
    public final void clear() {
        this.runGroup = null;
        this.start.reset();
    }

    @Override
    public final boolean supportsWrapComputation() {
        return false;
    }

    public BarrierAnchor(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
}
