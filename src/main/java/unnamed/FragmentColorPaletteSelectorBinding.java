package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_color_palette_selector.xml. */
public final class FragmentColorPaletteSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final LinearLayout filterSelector;

    @NonNull
    public final TextView filterLabelTv;

    @NonNull
    public final FrameLayout shimmerLayoutContainer;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton applyBtn;

    private FragmentColorPaletteSelectorBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEditText, @NonNull ImageView clearButton, @NonNull LinearLayout filterSelector, @NonNull TextView filterLabelTv, @NonNull FrameLayout shimmerLayoutContainer, @NonNull TextView emptyTv, @NonNull RecyclerView recyclerView, @NonNull MaterialButton applyBtn) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.clearButton = clearButton;
        this.filterSelector = filterSelector;
        this.filterLabelTv = filterLabelTv;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
        this.emptyTv = emptyTv;
        this.recyclerView = recyclerView;
        this.applyBtn = applyBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorPaletteSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorPaletteSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_color_palette_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorPaletteSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.filterSelector;
            LinearLayout filterSelector = ViewBindings.findChildViewById(rootView, id);
            if (filterSelector == null) {
                break missingId;
            }
            id = R.id.filterLabelTv;
            TextView filterLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (filterLabelTv == null) {
                break missingId;
            }
            id = R.id.shimmerLayoutContainer;
            FrameLayout shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutContainer == null) {
                break missingId;
            }
            id = R.id.emptyTv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.applyBtn;
            MaterialButton applyBtn = ViewBindings.findChildViewById(rootView, id);
            if (applyBtn == null) {
                break missingId;
            }
            return new FragmentColorPaletteSelectorBinding((LinearLayout) rootView, searchEditText, clearButton, filterSelector, filterLabelTv, shimmerLayoutContainer, emptyTv, recyclerView, applyBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
