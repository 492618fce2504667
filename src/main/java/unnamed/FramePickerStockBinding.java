package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of res/layout/fragment_frame_picker_stock.xml (the stock frame picker). */
public final class FramePickerStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView clearSearchIv;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout scrollStateContainer;
    @NonNull
    public final EditText searchBoxEt;
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    private FramePickerStockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearSearchIv, @NonNull TextView emptyView, @NonNull ImageView filterButton, @NonNull RecyclerView recyclerView, @NonNull FrameLayout scrollStateContainer, @NonNull EditText searchBoxEt, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.clearSearchIv = clearSearchIv;
        this.emptyView = emptyView;
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
        this.scrollStateContainer = scrollStateContainer;
        this.searchBoxEt = searchBoxEt;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FramePickerStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramePickerStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_frame_picker_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramePickerStockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clearSearchIv;
            ImageView clearSearchIv = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchIv == null) break missingId;
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;
            id = R.id.filterButton;
            ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.scrollStateContainer;
            FrameLayout scrollStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollStateContainer == null) break missingId;
            id = R.id.searchBoxEt;
            EditText searchBoxEt = ViewBindings.findChildViewById(rootView, id);
            if (searchBoxEt == null) break missingId;
            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) break missingId;
            return new FramePickerStockBinding((ConstraintLayout) rootView, clearSearchIv, emptyView, filterButton, recyclerView, scrollStateContainer, searchBoxEt, shimmerView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
