package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltarel.freepik.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of res/layout/fragment_community.xml (the community tab). */
public final class FragmentCommunityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Chip allChip;
    @NonNull
    public final RecyclerView contentRecyclerView;
    @NonNull
    public final TextView emptyStateTv;
    @NonNull
    public final ChipGroup filterChipGroup;
    @NonNull
    public final CircularProgressIndicator loadingView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Chip videosChip;

    private FragmentCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull Chip allChip,
            @NonNull RecyclerView contentRecyclerView, @NonNull TextView emptyStateTv,
            @NonNull ChipGroup filterChipGroup, @NonNull CircularProgressIndicator loadingView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Chip videosChip) {
        this.rootView = rootView;
        this.allChip = allChip;
        this.contentRecyclerView = contentRecyclerView;
        this.emptyStateTv = emptyStateTv;
        this.filterChipGroup = filterChipGroup;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.videosChip = videosChip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.allChip;
            Chip allChip = ViewBindings.findChildViewById(rootView, id);
            if (allChip == null) break missingId;
            id = R.id.contentRecyclerView;
            RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contentRecyclerView == null) break missingId;
            id = R.id.emptyStateTv;
            TextView emptyStateTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTv == null) break missingId;
            id = R.id.filterChipGroup;
            ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterChipGroup == null) break missingId;
            id = R.id.loadingView;
            CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) break missingId;
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) break missingId;
            id = R.id.videosChip;
            Chip videosChip = ViewBindings.findChildViewById(rootView, id);
            if (videosChip == null) break missingId;
            return new FragmentCommunityBinding((ConstraintLayout) rootView, allChip, contentRecyclerView,
                    emptyStateTv, filterChipGroup, loadingView, swipeRefreshLayout, videosChip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
