package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.projects.presentation.ui.customview.SelectedProjectChipView;

/** View binding of res/layout/creation_type_activity.xml (the creations section screen). */
public final class CreationTypeActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SelectedProjectChipView chipView;
    @NonNull
    public final FrameLayout container;

    private CreationTypeActivityBinding(@NonNull LinearLayout rootView, @NonNull SelectedProjectChipView chipView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.chipView = chipView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreationTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreationTypeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.creation_type_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreationTypeActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chipView;
            SelectedProjectChipView chipView = ViewBindings.findChildViewById(rootView, id);
            if (chipView == null) break missingId;
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            return new CreationTypeActivityBinding((LinearLayout) rootView, chipView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
