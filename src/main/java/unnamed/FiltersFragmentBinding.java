package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/filters_fragment.xml: the drag handle, the toolbar (title and "clear all"),
 * the filter sections and the apply button at the bottom.
 */
public final class FiltersFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dragHandle;

    @NonNull
    public final TextView customTitleTb;

    @NonNull
    public final TextView clearAllButtonIv;

    @NonNull
    public final RecyclerView dataListRv;

    @NonNull
    public final FrameLayout applyFiltersFl;

    @NonNull
    public final MaterialButton applyFiltersBv;

    private FiltersFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View dragHandle,
            @NonNull TextView customTitleTb, @NonNull TextView clearAllButtonIv, @NonNull RecyclerView dataListRv,
            @NonNull FrameLayout applyFiltersFl, @NonNull MaterialButton applyFiltersBv) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.customTitleTb = customTitleTb;
        this.clearAllButtonIv = clearAllButtonIv;
        this.dataListRv = dataListRv;
        this.applyFiltersFl = applyFiltersFl;
        this.applyFiltersBv = applyFiltersBv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.filters_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiltersFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dragHandle;
            View dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) break missingId;
            id = R.id.customTitleTb;
            TextView customTitleTb = ViewBindings.findChildViewById(rootView, id);
            if (customTitleTb == null) break missingId;
            id = R.id.clearAllButtonIv;
            TextView clearAllButtonIv = ViewBindings.findChildViewById(rootView, id);
            if (clearAllButtonIv == null) break missingId;
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) break missingId;
            id = R.id.applyFiltersFl;
            FrameLayout applyFiltersFl = ViewBindings.findChildViewById(rootView, id);
            if (applyFiltersFl == null) break missingId;
            id = R.id.applyFiltersBv;
            MaterialButton applyFiltersBv = ViewBindings.findChildViewById(rootView, id);
            if (applyFiltersBv == null) break missingId;
            return new FiltersFragmentBinding((ConstraintLayout) rootView, dragHandle, customTitleTb, clearAllButtonIv,
                    dataListRv, applyFiltersFl, applyFiltersBv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
