package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the generic option button of the style picker
 * (layout/image_generator_style_generic_button_view.xml, the name its adapter inflates).
 */
public final class GenericButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialCardView materialCard;

    @NonNull
    public final ImageView optionIconIv;

    @NonNull
    public final ImageView selectedCheck;

    @NonNull
    public final TextView titleTv;

    public GenericButtonBinding(@NonNull ConstraintLayout layout, @NonNull MaterialCardView materialCard, @NonNull ImageView optionIconIv, @NonNull ImageView selectedCheck, @NonNull TextView titleTv) {
        this.layout = layout;
        this.materialCard = materialCard;
        this.optionIconIv = optionIconIv;
        this.selectedCheck = selectedCheck;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return layout;
    }

    @NonNull
    public static GenericButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_generator_style_generic_button_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardSlot;
            Space cardSlot = ViewBindings.findChildViewById(rootView, id);
            if (cardSlot == null) {
                break missingId;
            }
            id = R.id.materialCard;
            MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
            if (materialCard == null) {
                break missingId;
            }
            id = R.id.optionIconIv;
            ImageView optionIconIv = ViewBindings.findChildViewById(rootView, id);
            if (optionIconIv == null) {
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
            return new GenericButtonBinding((ConstraintLayout) rootView, materialCard, optionIconIv, selectedCheckIv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
