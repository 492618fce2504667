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
import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of image_generator_switch_option_view.xml. */
public final class ImageGeneratorSwitchOptionViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final SwitchMaterial optionSwitch;

    private ImageGeneratorSwitchOptionViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionTv, @NonNull SwitchMaterial optionSwitch) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.optionSwitch = optionSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGeneratorSwitchOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGeneratorSwitchOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_generator_switch_option_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGeneratorSwitchOptionViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }
            id = R.id.optionSwitch;
            SwitchMaterial optionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (optionSwitch == null) {
                break missingId;
            }
            return new ImageGeneratorSwitchOptionViewBinding((ConstraintLayout) rootView, descriptionTv, optionSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
