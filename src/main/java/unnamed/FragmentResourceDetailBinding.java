package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_resource_detail.xml. */
public final class FragmentResourceDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final NestedScrollView contentView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView accessBadge;

    @NonNull
    public final ImageView aiBadge;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView authorAvatar;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final MaterialButton generateVideoBtn;

    @NonNull
    public final MaterialButton useImageBtn;

    @NonNull
    public final RecyclerView dataListRv;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final EmptyViewBinding emptyView;

    private FragmentResourceDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull NestedScrollView contentView, @NonNull ImageView imageView, @NonNull ImageView accessBadge, @NonNull ImageView aiBadge, @NonNull TextView title, @NonNull ImageView authorAvatar, @NonNull TextView authorName, @NonNull MaterialButton generateVideoBtn, @NonNull MaterialButton useImageBtn, @NonNull RecyclerView dataListRv, @NonNull ProgressBar loadingView, @NonNull EmptyViewBinding emptyView) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.contentView = contentView;
        this.imageView = imageView;
        this.accessBadge = accessBadge;
        this.aiBadge = aiBadge;
        this.title = title;
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
        this.generateVideoBtn = generateVideoBtn;
        this.useImageBtn = useImageBtn;
        this.dataListRv = dataListRv;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResourceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_resource_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResourceDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
            id = R.id.contentView;
            NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.accessBadge;
            ImageView accessBadge = ViewBindings.findChildViewById(rootView, id);
            if (accessBadge == null) {
                break missingId;
            }
            id = R.id.aiBadge;
            ImageView aiBadge = ViewBindings.findChildViewById(rootView, id);
            if (aiBadge == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.authorAvatar;
            ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (authorAvatar == null) {
                break missingId;
            }
            id = R.id.authorName;
            TextView authorName = ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }
            id = R.id.generateVideoBtn;
            MaterialButton generateVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (generateVideoBtn == null) {
                break missingId;
            }
            id = R.id.useImageBtn;
            MaterialButton useImageBtn = ViewBindings.findChildViewById(rootView, id);
            if (useImageBtn == null) {
                break missingId;
            }
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) {
                break missingId;
            }
            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.emptyView;
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewView);
            return new FragmentResourceDetailBinding((CoordinatorLayout) rootView, coordinator, contentView, imageView, accessBadge, aiBadge, title, authorAvatar, authorName, generateVideoBtn, useImageBtn, dataListRv, loadingView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
