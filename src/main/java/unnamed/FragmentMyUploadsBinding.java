package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/fragment_my_uploads.xml: the uploads list (content with the grid), its
 * empty text, the loading shimmer and the multi-selection buttons. MyUploadsFragment inflates it.
 */
public final class FragmentMyUploadsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
    @NonNull
    public final LinearLayout multipleSelectionButtonsContainer;
    @NonNull
    public final MaterialButton deleteBtn;
    @NonNull
    public final MaterialButton cancelBtn;

    private FragmentMyUploadsBinding(@NonNull FrameLayout rootView, @NonNull TextView titleTv, @NonNull ConstraintLayout content, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull ShimmerFrameLayout shimmerContainer, @NonNull LinearLayout multipleSelectionButtonsContainer, @NonNull MaterialButton deleteBtn, @NonNull MaterialButton cancelBtn) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.content = content;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.shimmerContainer = shimmerContainer;
        this.multipleSelectionButtonsContainer = multipleSelectionButtonsContainer;
        this.deleteBtn = deleteBtn;
        this.cancelBtn = cancelBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyUploadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_uploads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyUploadsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) break missingId;
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break missingId;
            id = R.id.shimmerContainer;
            ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainer == null) break missingId;
            id = R.id.multipleSelectionButtonsContainer;
            LinearLayout multipleSelectionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (multipleSelectionButtonsContainer == null) break missingId;
            id = R.id.deleteBtn;
            MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) break missingId;
            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) break missingId;
            return new FragmentMyUploadsBinding((FrameLayout) rootView, titleTv, content, recyclerView, emptyText, shimmerContainer, multipleSelectionButtonsContainer, deleteBtn, cancelBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
