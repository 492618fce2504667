package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of resolution_selector_item_view.xml. */
public final class ResolutionSelectorItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView ratioView;
    @NonNull
    public final ImageView selectedCheckIv;
    @NonNull
    public final TextView titleTv;

    private ResolutionSelectorItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView ratioView, @NonNull ImageView selectedCheckIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.ratioView = ratioView;
        this.selectedCheckIv = selectedCheckIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResolutionSelectorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResolutionSelectorItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resolution_selector_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResolutionSelectorItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ratioView;
            MaterialCardView ratioView = ViewBindings.findChildViewById(rootView, id);
            if (ratioView == null) {
                break missingId;
            }
            id = R.id.selectedCheckIv;
            ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckIv == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            return new ResolutionSelectorItemViewBinding((ConstraintLayout) rootView, ratioView, selectedCheckIv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
