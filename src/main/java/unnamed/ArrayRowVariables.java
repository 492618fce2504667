package unnamed;

import java.util.Arrays;

/**
 * A row of variable coefficients stored as a singly linked list over three parallel arrays.
 * arrayIndices holds a variable id, or -1 for a freed slot. arrayValues holds the coefficient, and
 * arrayNextIndices holds the next slot, or -1 at the end. New entries are linked after the last
 * entry with a smaller id, which keeps the list in ascending id order.
 */
public final class ArrayRowVariables implements LinearRow.RowVariables {
    public int currentSize = 0;
    /**
     * Current capacity; it doubles on growth and matches the array lengths.
     */
    public int ROW_SIZE = 8;
    /**
     * Until the arrays first fill, tail is the highest slot used. After that it names a recently
     * freed slot as the next candidate for reuse.
     */
    public int tail = -1;
    public int head = -1;
    public int[] arrayIndices = new int[ROW_SIZE];
    public int[] arrayNextIndices = new int[ROW_SIZE];
    public float[] arrayValues = new float[ROW_SIZE];
    public boolean needsTailCheck = false; // Set once the row has filled up, so freed slots get reused
    public final LinearRow system;
    public final PreviewViews variablePool;

    public ArrayRowVariables(LinearRow system, PreviewViews cache) {
        this.system = system;
        this.variablePool = cache;
    }

    @Override
    public void add(SolverVariable new_variable, float value, boolean removeFromDefinition) {
        // Only add if the value isn't too small
        if (value > -0.001F && value < 0.001F) {
            return;
        }

        // An empty row always starts its list at slot 0.
        if (head == -1) {
            head = 0;
            arrayValues[0] = value;
            int idx = new_variable.id;
            arrayIndices[0] = idx;
            arrayNextIndices[0] = -1;
            new_variable.usageInRowCount++;
            new_variable.addToRow(system);
            currentSize++;
            if (!needsTailCheck) {
                tail++;
                if (tail >= arrayIndices.length) {
                    needsTailCheck = true;
                    tail = arrayIndices.length - 1;
                }
            }
            return;
        }

        // The walk also stops after currentSize steps, bounding it even if links are stale.
        int current = head;
        int previous = -1;

        // Start from the top and navigate down the list
        for (int i = 0; current != -1 && i < currentSize; i++) {
            int idx = arrayIndices[current]; // we get the variable's index in arrayVariables

            // If we found the variable, update its value
            if (idx == new_variable.id) {
                // Summing can cancel to near zero. Example: 0.5 + -0.5005 = -0.0005, which snaps
                // to 0 and unlinks the entry.
                float amount = arrayValues[current] + value;
                if (amount > -0.001F && amount < 0.001F) {
                    amount = 0;
                }
                arrayValues[current] = amount;
                if (amount == 0) {
                    if (current == head) {
                        head = arrayNextIndices[current];
                    } else {
                        arrayNextIndices[previous] = arrayNextIndices[current];
                    }

                    if (removeFromDefinition) {
                        new_variable.removeFromRow(system);
                    }

                    // Prepare the holes to be reused
                    if (needsTailCheck) {
                        tail = current;
                    }
                    new_variable.usageInRowCount--;
                    currentSize--;
                }

                // Value found, update it and end the job
                return;
            }

            // If the new index is bigger, save it (we're going to insert it after that)
            if (idx < new_variable.id) {
                previous = current;
            }

            // Variable not found, try the next one
            current = arrayNextIndices[current];
        }

        // Variable not yet present in the row, finding a free spot
        int newTail = tail + 1;
        // Once the arrays have filled, reuse tail only if its slot is free. Otherwise fall through
        // to the hole scan or to growth below.
        if (needsTailCheck) {
            if (arrayIndices[tail] != -1) { // no holes, adding to the end
                newTail = arrayIndices.length;
            } else {
                newTail = tail;
            }
        }

        // If there is no hole and the array size is reached, search for a hole
        if (newTail >= arrayIndices.length && currentSize < arrayIndices.length) {
            for (int i = 0; i < arrayIndices.length; i++) {
                if (arrayIndices[i] == -1) {
                    newTail = i;
                    break;
                }
            }
        }

        // If the array is full, create a new bigger one
        if (newTail >= arrayIndices.length) {
            // Growth example: capacity 8 becomes 16, the new entry takes slot 8, and tail follows
            // it there.
            newTail = arrayIndices.length;
            this.ROW_SIZE = this.ROW_SIZE * 2;

            needsTailCheck = false;
            tail = newTail - 1;

            arrayValues = Arrays.copyOf(arrayValues, ROW_SIZE);
            arrayIndices = Arrays.copyOf(arrayIndices, ROW_SIZE);
            arrayNextIndices = Arrays.copyOf(arrayNextIndices, ROW_SIZE);
        }

        // Add the new element somewhere between the holes and the tail
        arrayIndices[newTail] = new_variable.id;
        arrayValues[newTail] = value;

        if (previous != -1) { // add the new variable as the following one
            arrayNextIndices[newTail] = arrayNextIndices[previous];
            arrayNextIndices[previous] = newTail;
        } else { // add as the first variable
            arrayNextIndices[newTail] = head;
            head = newTail;
        }

        new_variable.usageInRowCount++;
        new_variable.addToRow(system);

        currentSize++;

        if (!needsTailCheck) {
            tail++;
        }

        // Running past the end means the arrays are full; from here tail tracks freed slots.
        if (tail >= arrayIndices.length) {
            needsTailCheck = true;
            tail = arrayIndices.length - 1;
        }
    }

    /**
     * Linear walk; an empty row always answers false.
     */
    @Override
    public final boolean contains(SolverVariable variable) {
        if (head == -1) {
            return false;
        }
        int current = head;
        for (int count = 0; current != -1 && (count < currentSize); count++) {
            if (arrayIndices[current] == variable.id) {
                return true;
            }

            current = arrayNextIndices[current];
        }

        return false;
    }

    @Override
    public final void clear() {
        // Detaches each variable from this row through the pool, then resets the list to empty.
        // Array contents are left in place.
        int current = head;
        for (int count = 0; current != -1 && count < currentSize; count++) {
            SolverVariable variable = ((SolverVariable[]) variablePool.indexedVariables)[arrayIndices[current]];
            if (variable != null) {
                variable.removeFromRow(system);
            }

            current = arrayNextIndices[current];
        }
        head = -1;
        tail = -1;
        needsTailCheck = false;
        currentSize = 0;
    }

    @Override
    public final float getVariableValue(SolverVariable variable) {
        int current = head;
        for (int count = 0; current != -1 && count < currentSize; count++) {
            if (arrayIndices[current] == variable.id) {
                return arrayValues[current];
            }
            current = arrayNextIndices[current];
        }
        return 0;
    }

    /**
     * index is a position along the list, not a slot or a variable id. Out of range returns 0.
     */
    @Override
    public final float getVariableValue(int index) {
        int current = head;
        for (int count = 0; current != -1 && count < currentSize; count++) {
            if (count == index) {
                return arrayValues[current];
            }
            current = arrayNextIndices[current];
        }
        return 0;
    }

    /**
     * Same position-based lookup as above; out of range returns null.
     */
    @Override
    public final SolverVariable getVariable(int index) {
        int i = 0;
        int counter = head;

        while (counter != -1 && i < currentSize) {
            if (i == index) {
                return ((SolverVariable[]) variablePool.indexedVariables)[arrayIndices[counter]];
            }
            counter = arrayNextIndices[counter];
            i++;
        }

        return null;
    }

    /**
     * Returns the removed coefficient, or 0 when the variable is absent. The slot is marked -1 so
     * later inserts can reuse it.
     */
    @Override
    public float remove(SolverVariable variable, boolean removeFromDefinition) {
        if (head == -1) {
            return 0;
        }

        int current = head;
        int previous = -1;
        for (int count = 0; current != -1 && count < currentSize; count++) {
            int idx = arrayIndices[current];
            if (idx == variable.id) {
                if (current == head) {
                    head = arrayNextIndices[current];
                } else {
                    arrayNextIndices[previous] = arrayNextIndices[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(system);
                }
                variable.usageInRowCount--;
                currentSize--;
                arrayIndices[current] = -1;
                if (needsTailCheck) {
                    tail = current;
                }
                return arrayValues[current];
            }
            previous = current;
            current = arrayNextIndices[current];
        }
        return 0;
    }

    /**
     * Substitutes row r for its constant variable. Take this row's coefficient c of r.constant,
     * drop it, then add c times each of r's coefficients. Example: 2 for x here and 3 for y in r
     * (constant x) gives 6 for y.
     */
    @Override
    public float addRow(LinearRow r, boolean removeFromDefinition) {
        float value = getVariableValue(r.constant);
        remove(r.constant, removeFromDefinition);
        LinearRow.RowVariables row = r.rowVariables;
        int size = row.getSize();
        for (int i = 0; i < size; i++) {
            SolverVariable v = row.getVariable(i);
            float amount = row.getVariableValue(v);
            this.add(v, value * amount, removeFromDefinition);
        }
        return value;
    }


    /**
     * Scales every coefficient by 1/amount; amount must be nonzero, or the values become infinite
     * or NaN.
     */
    @Override
    public void divideByAmount(float amount) {
        int current = head;
        for (int count = 0; current != -1 && count < currentSize; count++) {
            arrayValues[current] = arrayValues[current] / amount;
            current = arrayNextIndices[current];
        }
    }

    /**
     * Negates every coefficient in place.
     */
    @Override
    public void invalidate() {
        int current = head;
        for (int count = 0; current != -1 && count < currentSize; count++) {
            arrayValues[current] = arrayValues[current] * -1;
            current = arrayNextIndices[current];
        }
    }

    /**
     * Sets rather than adds the coefficient. Exactly 0 removes the variable, and unlike add there
     * is no small-value threshold.
     */
    @Override
    public void addVariable(SolverVariable new_variable, float value) {
        if (value == 0) {
            remove(new_variable, true);
            return;
        }

        if (head == -1) {
            head = 0;
            arrayValues[0] = value;
            int idx = new_variable.id;
            arrayIndices[0] = idx;
            arrayNextIndices[0] = -1;
            new_variable.usageInRowCount++;
            new_variable.addToRow(system);
            currentSize++;
            if (!needsTailCheck) {
                tail++;
                if (tail >= arrayIndices.length) {
                    needsTailCheck = true;
                    tail = arrayIndices.length - 1;
                }
            }
            return;
        }

        int current = head;
        int previous = -1;

        // Start from the top and navigate down the list
        for (int i = 0; current != -1 && i < currentSize; i++) {
            int idx = arrayIndices[current]; // we get the variable's index in arrayVariables

            // If we found the variable, update its value
            if (idx == new_variable.id) {
                arrayValues[current] = value;
                return;
            }

            // If the new index is bigger, save it (we're going to insert it after that)
            if (idx < new_variable.id) {
                previous = current;
            }

            // Variable not found, try the next one
            current = arrayNextIndices[current];
        }

        // Variable not yet present in the row, finding a free spot
        int newTail = tail + 1;
        if (needsTailCheck) {
            if (arrayIndices[tail] != -1) { // no holes, adding to the end
                newTail = arrayIndices.length;
            } else {
                newTail = tail;
            }
        }

        // If there is no hole and the array size is reached, search for a hole
        if (newTail >= arrayIndices.length && currentSize < arrayIndices.length) {
            for (int i = 0; i < arrayIndices.length; i++) {
                if (arrayIndices[i] == -1) {
                    newTail = i;
                    break;
                }
            }
        }

        // If the array is full, create a new bigger one
        if (newTail >= arrayIndices.length) {
            newTail = arrayIndices.length;
            this.ROW_SIZE = this.ROW_SIZE * 2;


            needsTailCheck = false;
            tail = newTail - 1;

            arrayValues = Arrays.copyOf(arrayValues, ROW_SIZE);
            arrayIndices = Arrays.copyOf(arrayIndices, ROW_SIZE);
            arrayNextIndices = Arrays.copyOf(arrayNextIndices, ROW_SIZE);
        }

        // Add the new element somewhere between the holes and the tail
        arrayIndices[newTail] = new_variable.id;
        arrayValues[newTail] = value;

        if (previous != -1) {
            arrayNextIndices[newTail] = arrayNextIndices[previous];
            arrayNextIndices[previous] = newTail;
        } else { // add as the first variable
            arrayNextIndices[newTail] = head;
            head = newTail;
        }

        new_variable.usageInRowCount++;
        new_variable.addToRow(system);

        currentSize++;

        if (!needsTailCheck) {
            tail++;
        }

        // The check below depends if the array is full (currentSize equals the array size) or not
        if (currentSize >= arrayIndices.length) {
            needsTailCheck = true;
        }

        if (tail >= arrayIndices.length) {
            needsTailCheck = true;
            tail = arrayIndices.length - 1;
        }
    }

    @Override
    public int getSize() {
        return currentSize;
    }

    /**
     * Lists each coefficient with its variable in list order.
     */
    @Override
    public String toString() {
        String str = "";
        int current = head;
        for (int count = 0; current != -1 && count < currentSize; count++) {
            str += " -> ";
            str += arrayValues[current] + " : ";
            str += ((SolverVariable[]) variablePool.indexedVariables)[arrayIndices[current]];
            current = arrayNextIndices[current];
        }
        return str;
    }
}
