/*
 * Computes a guideline's position in a constraint solver from a single anchor. That anchor is the
 * horizontal one for orientation 0 and the vertical one for orientation 1, and every anchor slot
 * points to it. addToSolver turns one positioning mode into equations. A margin fixed by setMargin
 * wins once, while the dirty flag is set. Otherwise startMargin is used, then endMargin, then the
 * fraction in constantOffset. applyConstraints then reads the solved position back into beginValue
 * or endValue.
 */
package unnamed;

public final class GuidelineWidget extends ConstraintWidget {
    /**
     * The single anchor the solver positions. setOrientation swaps it and refreshes anchorList and
     * anchorArray so they point to it.
     */
    public ConstraintAnchor2 anchor;
    public int endMargin;
    /**
     * Set by setMargin and cleared after addToSolver has applied that margin once.
     */
    public boolean dirty = false;
    /**
     * A value of -1 means unset, for this field and for both margins. When several are set, the
     * first one checked in addToSolver wins, in the order startMargin, endMargin, constantOffset.
     */
    public float constantOffset = -1.0f;
    public int startMargin = -1;
    public int orientation = 0;

    public GuidelineWidget() {
        this.anchor = this.horizontalAnchor;
        this.endMargin = -1;
        this.anchorList.clear();
        this.anchorList.add(this.anchor);
        // Every slot points to the same anchor, so lookups by any side resolve to it.
        int length = this.anchorArray.length;
        for (int i = 0; i < length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }

    @Override
    public final boolean isDirty() {
        return this.dirty;
    }

    @Override
    public final boolean isDirtyFlagSet() {
        return this.dirty;
    }

    public final void setMargin(int marg)
    {
        this.anchor.setMargin(marg);
        this.dirty = true;
    }

    /**
     * Returns early when the orientation is unchanged, which avoids rebuilding the anchor list.
     * Any value other than 1 selects the horizontal anchor.
     */
    public final void setOrientation(int i) {
        if (this.orientation == i) {
            return;
        }
        this.orientation = i;
        this.anchorList.clear();
        if (this.orientation == 1) {
            this.anchor = this.verticalAnchor;
        } else {
            this.anchor = this.horizontalAnchor;
        }
        this.anchorList.add(this.anchor);
        int length = this.anchorArray.length;
        for (int i2 = 0; i2 < length; i2++) {
            this.anchorArray[i2] = this.anchor;
        }
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean z) {
        // Without a parent container there are no edges to measure against, so nothing is added.
        ConstraintWidgetContainer constraintWidgetContainer = (ConstraintWidgetContainer) this.parent;
        if (constraintWidgetContainer == null) {
            return;
        }
        ConstraintAnchor2 anchor = constraintWidgetContainer.getAnchor(ConstraintAnchor2.Side.LEFT);
        ConstraintAnchor2 anchor2 = constraintWidgetContainer.getAnchor(ConstraintAnchor2.Side.RIGHT);
        ConstraintWidget constraintWidget = this.parent;
        // These are the parent's start and end edges along the guideline's axis. z2 records
        // whether the parent wraps its content on that axis. If it does, the guideline is also
        // bounded inside the parent edges at strength 5.
        boolean z2 = constraintWidget != null && constraintWidget.dimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (this.orientation == 0) {
            anchor = constraintWidgetContainer.getAnchor(ConstraintAnchor2.Side.TOP);
            anchor2 = constraintWidgetContainer.getAnchor(ConstraintAnchor2.Side.BOTTOM);
            ConstraintWidget constraintWidget2 = this.parent;
            z2 = constraintWidget2 != null && constraintWidget2.dimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }
        // A position already fixed by setMargin is applied once, then the flag is cleared
        if (this.dirty && this.anchor.connected) {
            SolverVariable createObjectVariable = linearSystem.createObjectVariable(this.anchor);
            linearSystem.addEquality(createObjectVariable, this.anchor.getMargin());
            if (this.startMargin != -1) {
                if (z2) {
                    linearSystem.addGreaterThan(linearSystem.createObjectVariable(anchor2), createObjectVariable, 0, 5);
                }
            } else if (this.endMargin != -1 && z2) {
                SolverVariable endVariable = linearSystem.createObjectVariable(anchor2);
                linearSystem.addGreaterThan(createObjectVariable, linearSystem.createObjectVariable(anchor), 0, 5);
                linearSystem.addGreaterThan(endVariable, createObjectVariable, 0, 5);
            }
            this.dirty = false;
            return;
        }
        if (this.startMargin != -1) {
            SolverVariable createObjectVariable2 = linearSystem.createObjectVariable(this.anchor);
            // guide = start edge + startMargin, at strength 8.
            linearSystem.addEqualityOffset(createObjectVariable2, linearSystem.createObjectVariable(anchor), this.startMargin, 8);
            if (z2) {
                linearSystem.addGreaterThan(linearSystem.createObjectVariable(anchor2), createObjectVariable2, 0, 5);
                return;
            }
            return;
        }
        if (this.endMargin != -1) {
            SolverVariable createObjectVariable3 = linearSystem.createObjectVariable(this.anchor);
            SolverVariable createObjectVariable4 = linearSystem.createObjectVariable(anchor2);
            // The margin is negated. For example, an end edge at 500 with endMargin 40 gives a
            // guide at 460.
            linearSystem.addEqualityOffset(createObjectVariable3, createObjectVariable4, -this.endMargin, 8);
            if (z2) {
                linearSystem.addGreaterThan(createObjectVariable3, linearSystem.createObjectVariable(anchor), 0, 5);
                linearSystem.addGreaterThan(createObjectVariable4, createObjectVariable3, 0, 5);
                return;
            }
            return;
        } else if (this.constantOffset != -1.0f) {
            SolverVariable createObjectVariable5 = linearSystem.createObjectVariable(this.anchor);
            SolverVariable createObjectVariable6 = linearSystem.createObjectVariable(anchor2);
            float f = this.constantOffset;
            // guide position = offset * end position
            LinearRow createRow = linearSystem.createRow();
            // With a fraction of 0.25 and a parent end at 400, the row solves to a guide at 100.
            createRow.rowVariables.put(createObjectVariable5, -1.0f);
            createRow.rowVariables.put(createObjectVariable6, f);
            linearSystem.addConstraint(createRow);
        }
    }

    @Override
    public final void applyConstraints(LinearSystem linearSystem, boolean z) {
        if (this.parent == null) {
            return;
        }
        // Orientation 1 stores the solved value as the begin value. Any other orientation stores
        // it as the end value, and the other value is zeroed.
        int value = LinearSystem.getObjectVariableValue(this.anchor);
        if (this.orientation == 1) {
            this.beginValue = value;
            this.endValue = 0;
            setBeginOffset(this.parent.getPrimaryValue());
            setEndOffset(0);
            return;
        }
        this.beginValue = 0;
        this.endValue = value;
        setEndOffset(this.parent.getSecondaryValue());
        setBeginOffset(0);
    }

    @Override
    public final boolean allowsSolving() {
        return true;
    }

    @Override
    public final ConstraintAnchor2 getAnchor(ConstraintAnchor2.Side side) {
        // Side ordinals 1 and 3 give the anchor only for orientation 1, and ordinals 2 and 4 only
        // for orientation 0. Any other side, or a mismatched orientation, gives null.
        switch (side.ordinal()) {
            case 1:
            case 3:
                return this.orientation == 1 ? this.anchor : null;
            case 2:
            case 4:
                return this.orientation == 0 ? this.anchor : null;
            default:
                return null;
        }
    }
}
