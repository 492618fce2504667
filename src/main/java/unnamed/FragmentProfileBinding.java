package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of res/layout/fragment_profile.xml (the profile screen). */
public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TextView userNameTv;
    @NonNull
    public final TextView userEmailTv;
    @NonNull
    public final TextView planTitleTv;
    @NonNull
    public final TextView planSubtitleTv;
    @NonNull
    public final MaterialButton planButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView userNameTv, @NonNull TextView userEmailTv, @NonNull TextView planTitleTv, @NonNull TextView planSubtitleTv, @NonNull MaterialButton planButton, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.userNameTv = userNameTv;
        this.userEmailTv = userEmailTv;
        this.planTitleTv = planTitleTv;
        this.planSubtitleTv = planSubtitleTv;
        this.planButton = planButton;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.userNameTv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) break missingId;
            id = R.id.userEmailTv;
            TextView userEmailTv = ViewBindings.findChildViewById(rootView, id);
            if (userEmailTv == null) break missingId;
            id = R.id.planTitleTv;
            TextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (planTitleTv == null) break missingId;
            id = R.id.planSubtitleTv;
            TextView planSubtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (planSubtitleTv == null) break missingId;
            id = R.id.planButton;
            MaterialButton planButton = ViewBindings.findChildViewById(rootView, id);
            if (planButton == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) break missingId;
            return new FragmentProfileBinding((CoordinatorLayout) rootView, userNameTv, userEmailTv, planTitleTv, planSubtitleTv, planButton, recyclerView, shimmerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
