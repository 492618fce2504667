/*
 * Wraps a list of values so it can stand in as one value: the scalar conversions unwrap the list's
 * only element and convert that, while iteration, equality and hashing go straight to the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayValue extends BaseValue implements Iterable<BaseValue> {
    public final ArrayList<BaseValue> items = new ArrayList<>();

    @Override
    public final boolean asBoolean() {
        return getSingle().asBoolean();
    }

    @Override
    public final int asInt() {
        return getSingle().asInt();
    }

    @Override
    public final boolean equals(Object obj) {
        // Two arrays are equal when their lists hold equal elements in the same order, which keeps
        // equals consistent with hashCode below.
        return obj == this || ((obj instanceof ArrayValue) && ((ArrayValue) obj).items.equals(this.items));
    }

    @Override
    public final String asString() {
        return getSingle().asString();
    }

    /**
     * A size other than 1, such as 0 or 3, goes to throwIllegalState with a message built from the
     * size; the null return is reached only if that call comes back.
     */
    public final BaseValue getSingle() {
        int size = this.items.size();
        if (size != 1) {
            WindowInsetsHandler.throwIllegalState(DoubleHashCombiner.messageWithSize(size, "Array must have size 1, but has size "));
            return null;
        }
        return this.items.get(0);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator<BaseValue> iterator() {
        return this.items.iterator();
    }
}
