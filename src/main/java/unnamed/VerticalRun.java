/*
 * Resolves one widget's vertical start, finish and size nodes, plus an end node, in a dependency
 * graph of anchors. computeDimensions runs first: it settles what is known directly, such as a
 * fixed size or match-parent under a fixed parent. Otherwise it wires start, finish, end and
 * dimension to the nodes they wait on through connect and addAnchorTarget. apply then computes
 * what remains: ratio or percent sizes, gap-filling sizes and bias-placed positions. applyPosition
 * copies a resolved start into widget.y, and reset or clearDependencies clear node state before
 * another pass.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalRun extends WidgetRun {
    /**
     * Extra node placed endMargin after start when hasEndAnchor is set, or driving start when the
     * anchor at index 4 has a target.
     */
    public ConstraintAnchor end;
    /**
     * Created in computeDimensions only when the widget has hasEndAnchor set; otherwise it stays
     * null, and addAnchorTarget calls for end are skipped then.
     */
    public DimensionDependency dimensionDependency;

    @Override
    public final void apply(Acceptor ad) {
        // Run types other than ordinal 3 are computed in this branch; ordinal 3 goes straight to
        // updateRunCenter with the widget's left and right anchors.
        if (runType.ordinal() != 3) {
            BarrierHelper dimension = this.dimension;
            boolean enabled = dimension.enabled;
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // Only an enabled, still unresolved match-constraint size is derived here:
            // matchConstraintDefault 2 scales the parent's resolved vertical size, and 3 applies
            // the ratio to the resolved horizontal size.
            if (enabled && !dimension.resolved && dimensionBehavior == matchConstraint) {
                ConstraintWidget widget = this.widget;
                int matchConstraintDefault = widget.matchConstraintDefault;
                if (matchConstraintDefault != 2) {
                    if (matchConstraintDefault == 3) {
                        ConstraintAnchor horizontalDimension = widget.horizontalRun.dimension;
                        if (horizontalDimension.resolved) {
                            int dimensionRatioSide = widget.dimensionRatioSide;
                            int size;
                            // Side 0 multiplies the horizontal size by the ratio, sides 1 and -1
                            // divide by it, and any other side gives 0; +0.5 rounds, e.g. width
                            // 200 with ratio 1.5 gives 300 on side 0 and 133 on side 1.
                            if (dimensionRatioSide != -1) {
                                if (dimensionRatioSide == 0) {
                                    size = (int) (horizontalDimension.value * widget.dimensionRatio + 0.5F);
                                } else if (dimensionRatioSide != 1) {
                                    size = 0;
                                } else {
                                    size = (int) (horizontalDimension.value / widget.dimensionRatio + 0.5F);
                                }
                            } else {
                                size = (int) (horizontalDimension.value / widget.dimensionRatio + 0.5F);
                            }
                            dimension.resolve(size);
                        }
                    }
                } else {
                    ConstraintWidget parent = widget.parent;
                    if (parent != null) {
                        ConstraintAnchor parentDimension = parent.verticalRun.dimension;
                        if (parentDimension.resolved) {
                            float matchRatio = widget.matchRatio;
                            // Percent-style size, e.g. parent 400 with matchRatio 0.25 resolves to
                            // 100.
                            dimension.resolve((int) (parentDimension.value * matchRatio + 0.5F));
                        }
                    }
                }
            }
            ConstraintAnchor start = this.start;
            boolean startEnabled = start.enabled;
            ArrayList startDependencies = start.dependencies;
            if (startEnabled) {
                ConstraintAnchor finish = this.finish;
                boolean finishEnabled = finish.enabled;
                ArrayList finishDependencies = finish.dependencies;
                // Work is done only while both ends are enabled and at least one of start, finish
                // or size is still unresolved.
                if (finishEnabled && (!start.resolved || !finish.resolved || !dimension.resolved)) {
                    if (!dimension.resolved && dimensionBehavior == matchConstraint) {
                        ConstraintWidget widget = this.widget;
                        // Match-constraint mode 0 that is not centered fills the gap: start and
                        // finish take their first targets plus margins and the size is their
                        // difference, e.g. targets 0 and 500 with margins 16 and -16 give 16, 484
                        // and size 468.
                        if (widget.matchConstraintMode == 0 && !widget.isCentered()) {
                            ConstraintAnchor startTarget = (ConstraintAnchor) startDependencies.get(0);
                            ConstraintAnchor finishTarget = (ConstraintAnchor) finishDependencies.get(0);
                            int startPosition = startTarget.value + start.margin;
                            int finishPosition = finishTarget.value + finish.margin;
                            start.resolve(startPosition);
                            finish.resolve(finishPosition);
                            dimension.resolve(finishPosition - startPosition);
                            return;
                        }
                    }
                    // matchRule 1 caps the size hint by the available gap, e.g. a gap of 300 with
                    // sizeHint 350 resolves to 300, and with sizeHint 200 resolves to 200.
                    if (!dimension.resolved && dimensionBehavior == matchConstraint && matchRule == 1
                            && startDependencies.size() > 0 && finishDependencies.size() > 0) {
                        ConstraintAnchor startTarget = (ConstraintAnchor) startDependencies.get(0);
                        ConstraintAnchor finishTarget = (ConstraintAnchor) finishDependencies.get(0);
                        int startPosition = startTarget.value + start.margin;
                        int available = finishTarget.value + finish.margin - startPosition;
                        int sizeHint = dimension.sizeHint;
                        if (available < sizeHint) {
                            dimension.resolve(available);
                        } else {
                            dimension.resolve(sizeHint);
                        }
                    }
                    // Once the size is known, start is placed by bias within the free space and
                    // finish follows at start plus size.
                    if (dimension.resolved && startDependencies.size() > 0 && finishDependencies.size() > 0) {
                        ConstraintAnchor startTarget = (ConstraintAnchor) startDependencies.get(0);
                        ConstraintAnchor finishTarget = (ConstraintAnchor) finishDependencies.get(0);
                        int startPosition = startTarget.value;
                        int startWithMargin = start.margin + startPosition;
                        int finishPosition = finishTarget.value;
                        int finishWithMargin = finish.margin + finishPosition;
                        float bias = this.widget.bias;
                        if (startTarget == finishTarget) {
                            // both sides on the same node: center between the raw positions
                            bias = 0.5F;
                        } else {
                            // Distinct targets include the margins and keep the widget's own bias.
                            startPosition = startWithMargin;
                            finishPosition = finishWithMargin;
                        }
                        // Example: ends 16 and 484, size 100, bias 0.3 give 368 * 0.3 + 16.5 =
                        // 126.9, truncated to start 126, so finish becomes 226.
                        start.resolve((int) ((finishPosition - startPosition - dimension.value) * bias + (startPosition + 0.5F)));
                        finish.resolve(start.value + dimension.value);
                    }
                }
            }
            return;
        }
        ConstraintWidget widget = this.widget;
        updateRunCenter(widget.left, widget.right, 1);
    }

    @Override
    public final void computeDimensions() {
        ConstraintAnchor end = this.end;
        ConstraintWidget widget = this.widget;
        boolean hasFixedDimension = widget.hasFixedDimension;
        BarrierHelper dimension = this.dimension;
        // A fixed-dimension widget resolves its size first so the resolved branch below can
        // connect positions with plain offsets.
        if (hasFixedDimension) {
            dimension.resolve(widget.getWidth());
        }
        boolean resolved = dimension.resolved;
        ArrayList targets = dimension.targets;
        ArrayList dependencies = dimension.dependencies;
        ConstraintWidget.DimensionBehaviour matchParent = ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
        ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        ConstraintAnchor finish = this.finish;
        ConstraintAnchor start = this.start;
        // Still unresolved: take the behaviour from dimensionBehaviors[1] and try to settle the
        // size now.
        if (!resolved) {
            ConstraintWidget current = this.widget;
            this.dimensionBehavior = current.dimensionBehaviors[1];
            if (current.hasEndAnchor) {
                // The end-anchor dependency is built here only, so later code that uses it is
                // guarded by hasEndAnchor.
                this.dimensionDependency = new DimensionDependency(this);
            }
            ConstraintWidget.DimensionBehaviour behaviour = this.dimensionBehavior;
            if (behaviour != matchConstraint) {
                // Match-parent under a fixed parent: size is the parent size minus both margins
                // and the ends are pinned to the parent's ends, e.g. parent 800 with margins 20
                // and 30 gives 750.
                if (behaviour == matchParent) {
                    ConstraintWidget parent = this.widget.parent;
                    if (parent != null && parent.dimensionBehaviors[1] == fixed) {
                        int size = parent.getWidth() - this.widget.left.margin() - this.widget.right.margin();
                        WidgetRun.connect(start, parent.verticalRun.start, this.widget.left.margin());
                        WidgetRun.connect(finish, parent.verticalRun.finish, -this.widget.right.margin());
                        dimension.resolve(size);
                        return;
                    }
                }
                if (behaviour == fixed) {
                    dimension.resolve(this.widget.getWidth());
                }
            }
        } else if (this.dimensionBehavior == matchParent) {
            ConstraintWidget current = this.widget;
            ConstraintWidget parent = current.parent;
            if (parent != null && parent.dimensionBehaviors[1] == fixed) {
                WidgetRun.connect(start, parent.verticalRun.start, current.left.margin());
                WidgetRun.connect(finish, parent.verticalRun.finish, -this.widget.right.margin());
                return;
            }
        }
        boolean resolvedNow = dimension.resolved;
        // With a resolved fixed size, ends are tied by fixed offsets through connect, and each
        // branch below returns without building waiting links.
        if (resolvedNow) {
            ConstraintWidget current = this.widget;
            if (current.hasFixedDimension) {
                ConstraintAnchor2[] anchors = current.anchors;
                ConstraintAnchor2 topAnchor = anchors[2];
                ConstraintAnchor2 topTarget = topAnchor.target;
                // Top and bottom both attached: a centered widget only records the margins;
                // otherwise each end connects to its target with its margin and both are marked
                // ready.
                if (topTarget != null && anchors[3].target != null) {
                    boolean centered = current.isCentered();
                    if (centered) {
                        start.margin = this.widget.anchors[2].margin();
                        finish.margin = -this.widget.anchors[3].margin();
                    } else {
                        ConstraintAnchor startTarget = WidgetRun.getTarget(this.widget.anchors[2]);
                        if (startTarget != null) {
                            WidgetRun.connect(start, startTarget, this.widget.anchors[2].margin());
                        }
                        ConstraintAnchor finishTarget = WidgetRun.getTarget(this.widget.anchors[3]);
                        if (finishTarget != null) {
                            WidgetRun.connect(finish, finishTarget, -this.widget.anchors[3].margin());
                        }
                        start.ready = true;
                        finish.ready = true;
                    }
                    if (this.widget.hasEndAnchor) {
                        WidgetRun.connect(end, start, this.widget.endMargin);
                    }
                    return;
                }
                // Top only: finish sits the resolved size below start.
                if (topTarget != null) {
                    ConstraintAnchor startTarget = WidgetRun.getTarget(topAnchor);
                    if (startTarget != null) {
                        WidgetRun.connect(start, startTarget, this.widget.anchors[2].margin());
                        WidgetRun.connect(finish, start, dimension.value);
                        if (this.widget.hasEndAnchor) {
                            WidgetRun.connect(end, start, this.widget.endMargin);
                        }
                    }
                    return;
                }
                ConstraintAnchor2 bottomAnchor = anchors[3];
                // Bottom only: start sits the resolved size above finish.
                if (bottomAnchor.target != null) {
                    ConstraintAnchor finishTarget = WidgetRun.getTarget(bottomAnchor);
                    if (finishTarget != null) {
                        WidgetRun.connect(finish, finishTarget, -this.widget.anchors[3].margin());
                        WidgetRun.connect(start, finish, -dimension.value);
                    }
                    if (this.widget.hasEndAnchor) {
                        WidgetRun.connect(end, start, this.widget.endMargin);
                    }
                    return;
                }
                ConstraintAnchor2 endAnchor = anchors[4];
                // Only the anchor at index 4 attached: end takes its target, start sits endMargin
                // before it, and finish follows at the size.
                if (endAnchor.target != null) {
                    ConstraintAnchor endTarget = WidgetRun.getTarget(endAnchor);
                    if (endTarget != null) {
                        WidgetRun.connect(end, endTarget, 0);
                        WidgetRun.connect(start, end, -this.widget.endMargin);
                        WidgetRun.connect(finish, start, dimension.value);
                    }
                    return;
                }
                // No vertical constraint, not a guideline, with a parent and no center connection:
                // start is placed at getOffset() from the parent's start.
                if (!(current instanceof Guideline2) && current.parent != null
                        && current.getAnchor(ConstraintAnchor2.Side.CENTER).target == null) {
                    ConstraintWidget positioned = this.widget;
                    WidgetRun.connect(start, positioned.parent.verticalRun.start, positioned.getOffset());
                    WidgetRun.connect(finish, start, dimension.value);
                    if (this.widget.hasEndAnchor) {
                        WidgetRun.connect(end, start, this.widget.endMargin);
                    }
                }
                return;
            }
        }
        // An unresolved match-constraint size is registered to wait on another size node, and
        // start and finish become its targets, so apply can compute it once that node resolves.
        if (!resolvedNow && this.dimensionBehavior == matchConstraint) {
            ConstraintWidget current = this.widget;
            int matchConstraintDefault = current.matchConstraintDefault;
            if (matchConstraintDefault != 2) {
                if (matchConstraintDefault == 3 && !current.isCentered()) {
                    if (this.widget.matchConstraintMode != 3) {
                        ConstraintAnchor horizontalDimension = this.widget.horizontalRun.dimension;
                        // The horizontal size becomes this size's dependency and this size its
                        // target, which lets the ratio step in apply read it.
                        dependencies.add(horizontalDimension);
                        horizontalDimension.targets.add(dimension);
                        dimension.ready = true;
                        targets.add(start);
                        targets.add(finish);
                    }
                }
            } else {
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    ConstraintAnchor parentDimension = parent.verticalRun.dimension;
                    dependencies.add(parentDimension);
                    parentDimension.targets.add(dimension);
                    dimension.ready = true;
                    targets.add(start);
                    targets.add(finish);
                }
            }
        } else {
            dimension.addDependency(this);
        }
        ConstraintWidget current = this.widget;
        ConstraintAnchor2[] anchors = current.anchors;
        ConstraintAnchor2 topAnchor = anchors[2];
        ConstraintAnchor2 topTarget = topAnchor.target;
        // Same anchor cases as the resolved branch, but positions use addAnchorTarget so they wait
        // on the size or end node instead of using fixed offsets.
        if (topTarget != null && anchors[3].target != null) {
            boolean centered = current.isCentered();
            if (centered) {
                start.margin = this.widget.anchors[2].margin();
                finish.margin = -this.widget.anchors[3].margin();
            } else {
                ConstraintAnchor startTarget = WidgetRun.getTarget(this.widget.anchors[2]);
                ConstraintAnchor finishTarget = WidgetRun.getTarget(this.widget.anchors[3]);
                if (startTarget != null) {
                    startTarget.addDependency(this);
                }
                if (finishTarget != null) {
                    finishTarget.addDependency(this);
                }
                // Both end targets register this run via addDependency, and the run is switched to
                // the CENTER type.
                this.runType = WidgetRun.RunType.CENTER;
            }
            if (this.widget.hasEndAnchor) {
                this.addAnchorTarget(end, start, 1, this.dimensionDependency);
            }
        } else if (topTarget != null) {
            ConstraintAnchor startTarget = WidgetRun.getTarget(topAnchor);
            if (startTarget != null) {
                WidgetRun.connect(start, startTarget, this.widget.anchors[2].margin());
                // Counterpart of connect(finish, start, size) above, with the offset taken from
                // the dimension node once it resolves.
                this.addAnchorTarget(finish, start, 1, dimension);
                if (this.widget.hasEndAnchor) {
                    this.addAnchorTarget(end, start, 1, this.dimensionDependency);
                }
                // A match-constraint size with a positive ratio also waits on the horizontal size
                // when that size is match-constraint too, and dimension.run points back to this
                // run.
                if (this.dimensionBehavior == matchConstraint) {
                    ConstraintWidget ratioWidget = this.widget;
                    if (ratioWidget.dimensionRatio > 0.0F) {
                        WidgetRun horizontalRun = ratioWidget.horizontalRun;
                        if (horizontalRun.dimensionBehavior == matchConstraint) {
                            horizontalRun.dimension.targets.add(dimension);
                            dependencies.add(this.widget.horizontalRun.dimension);
                            dimension.run = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor2 bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                ConstraintAnchor finishTarget = WidgetRun.getTarget(bottomAnchor);
                if (finishTarget != null) {
                    WidgetRun.connect(finish, finishTarget, -this.widget.anchors[3].margin());
                    // Factor -1 places start the size above finish, the counterpart of the
                    // resolved bottom-only case.
                    this.addAnchorTarget(start, finish, -1, dimension);
                    if (this.widget.hasEndAnchor) {
                        this.addAnchorTarget(end, start, 1, this.dimensionDependency);
                    }
                }
            } else {
                ConstraintAnchor2 endAnchor = anchors[4];
                if (endAnchor.target != null) {
                    ConstraintAnchor endTarget = WidgetRun.getTarget(endAnchor);
                    if (endTarget != null) {
                        WidgetRun.connect(end, endTarget, 0);
                        this.addAnchorTarget(start, end, -1, this.dimensionDependency);
                        this.addAnchorTarget(finish, start, 1, dimension);
                    }
                } else if (!(current instanceof Guideline2)) {
                    ConstraintWidget parent = current.parent;
                    if (parent != null) {
                        WidgetRun.connect(start, parent.verticalRun.start, current.getOffset());
                        this.addAnchorTarget(finish, start, 1, dimension);
                        if (this.widget.hasEndAnchor) {
                            this.addAnchorTarget(end, start, 1, this.dimensionDependency);
                        }
                        if (this.dimensionBehavior == matchConstraint) {
                            ConstraintWidget ratioWidget = this.widget;
                            if (ratioWidget.dimensionRatio > 0.0F) {
                                WidgetRun horizontalRun = ratioWidget.horizontalRun;
                                if (horizontalRun.dimensionBehavior == matchConstraint) {
                                    horizontalRun.dimension.targets.add(dimension);
                                    dependencies.add(this.widget.horizontalRun.dimension);
                                    dimension.run = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A size node left with no dependencies is enabled right away.
        if (dependencies.size() == 0) {
            dimension.enabled = true;
        }
    }

    @Override
    public final void applyPosition() {
        ConstraintAnchor constraintAnchor = this.start;
        // Only a resolved start is copied; otherwise widget.y keeps its previous value.
        if (constraintAnchor.resolved) {
            this.widget.y = constraintAnchor.value;
        }
    }

    @Override
    public final void reset() {
        // Drops the cached target and invalidates all four nodes so the next pass starts again.
        cachedTarget = null;
        start.invalidate();
        finish.invalidate();
        end.invalidate();
        dimension.invalidate();
        this.resolved = false;
    }

    @Override
    public final boolean isMatchConstraintWrap() {
        // Any behaviour other than match-constraint returns true; a match-constraint size counts
        // only when matchConstraintDefault is 0.
        if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            return this.widget.matchConstraintDefault == 0;
        }
        return true;
    }

    /**
     * Unlike reset, this sets resolved false on start, finish and end after invalidating them,
     * only marks the size unresolved without invalidating it, and keeps cachedTarget.
     */
    public final void clearDependencies() {
        this.resolved = false;
        ConstraintAnchor constraintAnchor = this.start;
        constraintAnchor.invalidate();
        constraintAnchor.resolved = false;
        constraintAnchor = this.finish;
        constraintAnchor.invalidate();
        constraintAnchor.resolved = false;
        constraintAnchor = this.end;
        constraintAnchor.invalidate();
        constraintAnchor.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }

    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
}
