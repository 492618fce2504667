/*
 * Immutable value holder for a quality constant: a value, a high-speed value, a name and a list of
 * typical sizes, with equality and hashing defined over all four fields. equals accepts any
 * Quality.Constant and reads the other object through its getters, so an instance of another
 * implementation with the same four fields compares equal.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class ConstantQuality extends Quality.Constant {
    public final int value;
    public final int highSpeedValue;
    public final String name;
    public final List<Size> typicalSizes;

    /**
     * Throws when typicalSizes is null; the other arguments are stored without checks.
     */
    public ConstantQuality(String name, int value, List typicalSizes, int highSpeedValue) {
        this.value = value;
        this.highSpeedValue = highSpeedValue;
        this.name = name;
        if (typicalSizes == null) {
            ErrorUtils.throwNullPointer("Null typicalSizes");
            throw null;
        }
        this.typicalSizes = typicalSizes;
    }

    @Override
    public final int getHighSpeedValue() {
        return highSpeedValue;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final List<Size> getTypicalSizes() {
        return typicalSizes;
    }

    @Override
    public final int getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof Quality.Constant) {
                Quality.Constant other = (Quality.Constant) o;
                if (value == other.getValue() && highSpeedValue == other.getHighSpeedValue() && name.equals(other.getName()) && typicalSizes.equals(other.getTypicalSizes())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, using XOR and multiplication by
        // 1000003 after each one, so every compared field affects the hash.
        int hash = (((value ^ 0xf4243) * 1000003 ^ highSpeedValue) * 1000003 ^ name.hashCode()) * 1000003;
        return typicalSizes.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        // Produces text of the form ConstantQuality{value=..., highSpeedValue=..., name=...,
        // typicalSizes=...}, with StringBuilderUtil appending the list and then the closing brace.
        return StringBuilderUtil.appendClosing(new StringBuilder("ConstantQuality{value=").append(value).append(", highSpeedValue=").append(highSpeedValue)
                .append(", name=").append(name).append(", typicalSizes="), typicalSizes, "}");
    }
}
