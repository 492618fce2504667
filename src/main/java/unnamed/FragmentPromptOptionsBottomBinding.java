package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of fragment_prompt_options_bottom.xml. */
public final class FragmentPromptOptionsBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextInputEditText customInputEt;
    @NonNull
    public final TextInputLayout customInputLayout;
    @NonNull
    public final View dragHandle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView toggleSelectTv;
    @NonNull
    public final Guideline topGuide;

    private FragmentPromptOptionsBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText customInputEt, @NonNull TextInputLayout customInputLayout, @NonNull View dragHandle, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv, @NonNull TextView toggleSelectTv, @NonNull Guideline topGuide) {
        this.rootView = rootView;
        this.customInputEt = customInputEt;
        this.customInputLayout = customInputLayout;
        this.dragHandle = dragHandle;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
        this.toggleSelectTv = toggleSelectTv;
        this.topGuide = topGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromptOptionsBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromptOptionsBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_prompt_options_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromptOptionsBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customInputEt;
            TextInputEditText customInputEt = ViewBindings.findChildViewById(rootView, id);
            if (customInputEt == null) {
                break missingId;
            }
            id = R.id.customInputLayout;
            TextInputLayout customInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (customInputLayout == null) {
                break missingId;
            }
            id = R.id.dragHandle;
            View dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.toggleSelectTv;
            TextView toggleSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (toggleSelectTv == null) {
                break missingId;
            }
            id = R.id.topGuide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }
            return new FragmentPromptOptionsBottomBinding((ConstraintLayout) rootView, customInputEt, customInputLayout, dragHandle, recyclerView, titleTv, toggleSelectTv, topGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
