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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of seed_option_view.xml (the seed row of the image generation options). */
public final class SeedOptionViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final TextInputEditText seedEditText;
    @NonNull
    public final TextInputLayout seedInputLayout;
    @NonNull
    public final SwitchMaterial seedSwitch;

    private SeedOptionViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionTv,
            @NonNull TextInputEditText seedEditText, @NonNull TextInputLayout seedInputLayout,
            @NonNull SwitchMaterial seedSwitch) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.seedEditText = seedEditText;
        this.seedInputLayout = seedInputLayout;
        this.seedSwitch = seedSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeedOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeedOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.seed_option_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeedOptionViewBinding bind(@NonNull View rootView) {
        int id = R.id.descriptionTv;
        TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTv != null) {
            id = R.id.seedEditText;
            TextInputEditText seedEditText = ViewBindings.findChildViewById(rootView, id);
            if (seedEditText != null) {
                id = R.id.seedInputLayout;
                TextInputLayout seedInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (seedInputLayout != null) {
                    id = R.id.seedSwitch;
                    SwitchMaterial seedSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (seedSwitch != null) {
                        return new SeedOptionViewBinding((ConstraintLayout) rootView, descriptionTv, seedEditText,
                                seedInputLayout, seedSwitch);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
