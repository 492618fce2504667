package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.chip.Chip;

/** View binding of item_tag_filter_chip.xml. */
public final class ItemTagFilterChipBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;
    @NonNull
    public final Chip chip;

    private ItemTagFilterChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tag_filter_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagFilterChipBinding bind(@NonNull View rootView) {
        // The layout's only view is the chip, which is also the root.
        Chip chip = (Chip) rootView;
        return new ItemTagFilterChipBinding(chip, chip);
    }
}
