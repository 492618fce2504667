package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of res/layout/fragment_image_generator_style_selector_bottom.xml. */
public final class FragmentImageGeneratorStyleSelectorBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton applyBtn;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final TextView filterLabelTv;
    @NonNull
    public final LinearLayout filterSelector;
    @NonNull
    public final View grabber;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final SkeletonViewBinding shimmerLayoutContainer;

    public FragmentImageGeneratorStyleSelectorBottomBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton applyBtn, @NonNull ImageView clearButton, @NonNull TextView filterLabelTv, @NonNull LinearLayout filterSelector, @NonNull View grabber, @NonNull RecyclerView recyclerView, @NonNull EditText searchEditText, @NonNull SkeletonViewBinding shimmerLayoutContainer) {
        this.rootView = rootView;
        this.applyBtn = applyBtn;
        this.clearButton = clearButton;
        this.filterLabelTv = filterLabelTv;
        this.filterSelector = filterSelector;
        this.grabber = grabber;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageGeneratorStyleSelectorBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageGeneratorStyleSelectorBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_generator_style_selector_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageGeneratorStyleSelectorBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.applyBtn;
            MaterialButton applyBtn = ViewBindings.findChildViewById(rootView, id);
            if (applyBtn == null) break missingId;
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) break missingId;
            id = R.id.filterChevronIv;
            ImageView filterChevronIv = ViewBindings.findChildViewById(rootView, id);
            if (filterChevronIv == null) break missingId;
            id = R.id.filterLabelTv;
            TextView filterLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (filterLabelTv == null) break missingId;
            id = R.id.filterSelector;
            LinearLayout filterSelector = ViewBindings.findChildViewById(rootView, id);
            if (filterSelector == null) break missingId;
            id = R.id.grabber;
            View grabber = ViewBindings.findChildViewById(rootView, id);
            if (grabber == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.searchBar;
            MaterialCardView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) break missingId;
            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) break missingId;
            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) break missingId;
            id = R.id.shimmerLayoutContainer;
            View shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutContainer == null) break missingId;
            SkeletonViewBinding binding_shimmerLayoutContainer = SkeletonViewBinding.bind(shimmerLayoutContainer);
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) break missingId;
            id = R.id.topGuide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) break missingId;
            return new FragmentImageGeneratorStyleSelectorBottomBinding((ConstraintLayout) rootView, applyBtn, clearButton, filterLabelTv, filterSelector, grabber, recyclerView, searchEditText, binding_shimmerLayoutContainer);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
