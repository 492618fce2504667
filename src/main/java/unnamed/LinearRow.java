/*
 * Holds one row of a linear system as a pivot variable, a constant and coefficients kept in a
 * RowVariables store. The createRow and bound methods fill coefficients, getPivotCandidate picks a
 * slack or error variable, and setPivotVariable then solves the row for it by dividing through.
 * substituteVariable and updateFromRow fold final values or other rows into this one and flag the
 * row and its LinearSystem once no variables remain.
 */
package unnamed;

import java.util.ArrayList;

public class LinearRow implements LinearSystem.Row {
    /**
     * Variable the row is solved for; toString prints it on the left of the equation, or 0 when
     * null.
     */
    public SolverVariable constant = null;
    /**
     * The createRow methods set it to the absolute offset; pivoting divides it and substitution
     * adds into it.
     */
    public float constantValue = 0.0f;
    public final ArrayList<SolverVariable> variables = new ArrayList<>();
    public boolean pendingUpdate = false;
    public RowVariables rowVariables;

    public LinearRow(PreviewViews cache) {
        this.rowVariables = new ArrayRowVariables(this, cache);
    }

    @Override
    public SolverVariable getPivotCandidate(boolean[] zArr) {
        return getPivotCandidate(zArr, null);
    }

    /**
     * Coefficient store indexed from 0 to getSize() - 1, where getVariable and getValueAt read the
     * same slot; setPivotVariable negates the float that remove returns to get its divisor.
     */
    public interface RowVariables {
        void add(SolverVariable variable, float value, boolean removeIfZero);

        void addVariable(SolverVariable variable, float value);

        float addRow(LinearRow row, boolean removeFromDefinition);

        boolean contains(SolverVariable variable);

        void divideByAmount(float addedValue);

        void clear();

        SolverVariable getVariable(int index);

        float getValueAt(int index);

        float getVariableValue(SolverVariable variable);

        int getSize();

        void invalidate();

        float remove(SolverVariable variable, boolean removeFromDefinition);
    }

    /**
     * Adds +1 for the variable from one createVariable(i) call and -1 for the variable from a
     * second call, leaving the constant untouched.
     */
    public final void addVariableBound(LinearSystem linearSystem, int i) {
        SolverVariable variable = linearSystem.createVariable(i);
        RowVariables rowVariables = this.rowVariables;
        rowVariables.addVariable(variable, 1.0f);
        rowVariables.addVariable(linearSystem.createVariable(i), -1.0f);
    }

    public final void createRowLessThan(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        boolean z;
        // A negative offset is stored as its absolute value and flips every sign: i = -5 gives
        // constantValue 5 with a - b - c, while i = 5 gives 5 with -a + b + c. A zero offset
        // leaves constantValue as it was.
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            } else {
                z = false;
            }
            this.constantValue = i;
        } else {
            z = false;
        }
        if (z) {
            RowVariables rowVariables = this.rowVariables;
            rowVariables.addVariable(solverVariable, 1.0f);
            rowVariables.addVariable(solverVariable2, -1.0f);
            rowVariables.addVariable(solverVariable3, -1.0f);
            return;
        }
        RowVariables rowVariables2 = this.rowVariables;
        rowVariables2.addVariable(solverVariable, -1.0f);
        rowVariables2.addVariable(solverVariable2, 1.0f);
        rowVariables2.addVariable(solverVariable3, 1.0f);
    }

    public final void createRowGreaterThan(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        boolean z;
        // Same sign handling as createRowLessThan, but the third variable takes the first one's
        // sign: i = -5 gives 5 with a - b + c, and i = 5 gives 5 with -a + b - c.
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            } else {
                z = false;
            }
            this.constantValue = i;
        } else {
            z = false;
        }
        if (z) {
            RowVariables rowVariables = this.rowVariables;
            rowVariables.addVariable(solverVariable, 1.0f);
            rowVariables.addVariable(solverVariable2, -1.0f);
            rowVariables.addVariable(solverVariable3, 1.0f);
            return;
        }
        RowVariables rowVariables2 = this.rowVariables;
        rowVariables2.addVariable(solverVariable, -1.0f);
        rowVariables2.addVariable(solverVariable2, 1.0f);
        rowVariables2.addVariable(solverVariable3, -1.0f);
    }

    public boolean isEmpty() {
        // True only when there is no pivot variable, the constant is exactly 0 and the store holds
        // no entries.
        return this.constant == null && this.constantValue == 0.0f && this.rowVariables.getSize() == 0;
    }

    public final SolverVariable getPivotCandidate(boolean[] zArr, SolverVariable solverVariable) {
        RowVariables rowVariables = this.rowVariables;
        int size = rowVariables.getSize();
        SolverVariable solverVariable2 = null;
        float f = 0.0f;
        // Keeps the most negative coefficient among SLACK and ERROR variables, skipping ids
        // flagged true in zArr and the excluded variable. With -2 on a slack and -5 on an error
        // variable, the error variable wins. Returns null when no candidate is negative.
        for (int i = 0; i < size; i++) {
            float valueAt = rowVariables.getValueAt(i);
            if (valueAt < 0.0f) {
                SolverVariable variable = rowVariables.getVariable(i);
                if ((zArr == null || !zArr[variable.id]) && variable != solverVariable) {
                    SolverVariable.Type type = variable.type;
                    if (type == SolverVariable.Type.SLACK || type == SolverVariable.Type.ERROR) {
                        if (valueAt < f) {
                            solverVariable2 = variable;
                            f = valueAt;
                        }
                    }
                }
            }
        }
        return solverVariable2;
    }

    public final void setPivotVariable(SolverVariable solverVariable) {
        SolverVariable solverVariable2 = this.constant;
        RowVariables rowVariables = this.rowVariables;
        // An existing pivot goes back into the row with coefficient -1 and loses its definitionId
        // before the new pivot replaces it.
        if (solverVariable2 != null) {
            rowVariables.addVariable(solverVariable2, -1.0f);
            this.constant.definitionId = -1;
            this.constant = null;
        }
        float f = rowVariables.remove(solverVariable, true) * (-1.0f);
        this.constant = solverVariable;
        if (f == 1.0f) {
            return;
        }
        // Dividing the constant and every coefficient by f normalises the row: a coefficient of -2
        // gives f = 2, so constantValue 6 becomes 3.
        this.constantValue /= f;
        rowVariables.divideByAmount(f);
    }

    public final void substituteVariable(LinearSystem linearSystem, SolverVariable solverVariable, boolean z) {
        // Only variables with a final value are substituted, their share moving into the constant:
        // coefficient 3, computedValue 4 and constantValue 1 give 13. With z set, the row is also
        // removed from the variable's row list.
        if (solverVariable.isFinalValue) {
            RowVariables rowVariables = this.rowVariables;
            float variableValue = rowVariables.getVariableValue(solverVariable);
            this.constantValue = (solverVariable.computedValue * variableValue) + this.constantValue;
            rowVariables.remove(solverVariable, z);
            if (z) {
                solverVariable.removeFromRow(this);
            }
            if (rowVariables.getSize() == 0) {
                this.pendingUpdate = true;
                linearSystem.hasEmptyRow = true;
            }
        }
    }

    public void updateFromRow(LinearSystem linearSystem, LinearRow linearRow, boolean z) {
        RowVariables rowVariables = this.rowVariables;
        // The factor addRow returns also scales the other row's constant: factor 2, other constant
        // 5 and own constant 1 give 11.
        float addRow = rowVariables.addRow(linearRow, z);
        this.constantValue = (linearRow.constantValue * addRow) + this.constantValue;
        // With z set, the other row's pivot must be non-null, since this row is removed from that
        // variable's row list.
        if (z) {
            linearRow.constant.removeFromRow(this);
        }
        // Unlike substituteVariable, an emptied row is flagged here only when it has a pivot
        // variable.
        if (this.constant != null && rowVariables.getSize() == 0) {
            this.pendingUpdate = true;
            linearSystem.hasEmptyRow = true;
        }
    }

    @Override
    public String toString() {
        // Yields text such as x = - a + 2.0 b for pivot x, constant 0 and coefficients -1 on a and
        // 2 on b: a leading term gets a bare minus, a coefficient of 1 is omitted, zeros are
        // skipped, and a row with no terms prints 0 = 0.0.
        String str = this.constant == null ? "0" : "" + this.constant;
        String str2 = str + " = ";
        float f = this.constantValue;
        boolean z = true;
        if (f != 0.0f) {
            str2 = str2 + this.constantValue;
        } else {
            z = false;
        }
        RowVariables rowVariables = this.rowVariables;
        int size = rowVariables.getSize();
        for (int i = 0; i < size; i++) {
            SolverVariable variable = rowVariables.getVariable(i);
            if (variable != null) {
                float valueAt = rowVariables.getValueAt(i);
                if (valueAt != 0.0f) {
                    String solverVariable = variable.toString();
                    if (!z) {
                        if (valueAt < 0.0f) {
                            str2 = str2 + "- ";
                            valueAt *= -1.0f;
                        }
                    } else if (valueAt > 0.0f) {
                        str2 = str2 + " + ";
                    } else {
                        str2 = str2 + " - ";
                        valueAt *= -1.0f;
                    }
                    if (valueAt == 1.0f) {
                        str2 = str2 + solverVariable;
                    } else {
                        str2 = str2 + valueAt + " " + solverVariable;
                    }
                    z = true;
                }
            }
        }
        if (z) {
            return str2;
        }
        return str2 + "0.0";
    }

    /**
     * Leaves rowVariables null, so such a row needs it assigned before any method here that reads
     * coefficients.
     */
    public LinearRow() {}
}
