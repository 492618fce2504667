package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.chip.Chip;

/** View binding of item_quality_selector.xml. */
public final class ItemQualitySelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView costCreditsInfoTV;
    @NonNull
    public final Chip highQualityChip;
    @NonNull
    public final TextView highQualityText;
    @NonNull
    public final Chip ultraQualityChip;
    @NonNull
    public final TextView ultraQualityText;

    private ItemQualitySelectorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView costCreditsInfoTV, @NonNull Chip highQualityChip, @NonNull TextView highQualityText, @NonNull Chip ultraQualityChip, @NonNull TextView ultraQualityText) {
        this.rootView = rootView;
        this.costCreditsInfoTV = costCreditsInfoTV;
        this.highQualityChip = highQualityChip;
        this.highQualityText = highQualityText;
        this.ultraQualityChip = ultraQualityChip;
        this.ultraQualityText = ultraQualityText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQualitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQualitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quality_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQualitySelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.costCreditsInfoTV;
            TextView costCreditsInfoTV = ViewBindings.findChildViewById(rootView, id);
            if (costCreditsInfoTV == null) {
                break missingId;
            }
            id = R.id.highQualityChip;
            Chip highQualityChip = ViewBindings.findChildViewById(rootView, id);
            if (highQualityChip == null) {
                break missingId;
            }
            id = R.id.highQualityText;
            TextView highQualityText = ViewBindings.findChildViewById(rootView, id);
            if (highQualityText == null) {
                break missingId;
            }
            id = R.id.ultraQualityChip;
            Chip ultraQualityChip = ViewBindings.findChildViewById(rootView, id);
            if (ultraQualityChip == null) {
                break missingId;
            }
            id = R.id.ultraQualityText;
            TextView ultraQualityText = ViewBindings.findChildViewById(rootView, id);
            if (ultraQualityText == null) {
                break missingId;
            }
            return new ItemQualitySelectorBinding((ConstraintLayout) rootView, costCreditsInfoTV, highQualityChip, highQualityText, ultraQualityChip, ultraQualityText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
