/*
 * Holds two Material chips as a view binding whose root is the first chip; the second chip is
 * reached only through its own field.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;

public final class ChipPair implements ViewBinding {
    public final Chip startChip;
    public final Chip endChip;

    public ChipPair(Chip chip, Chip chip2) {
        this.startChip = chip;
        this.endChip = chip2;
    }

    @NonNull
    @Override
    public Chip getRoot() {
        return startChip;
    }
}
