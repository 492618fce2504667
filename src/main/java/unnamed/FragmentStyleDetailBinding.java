package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout/fragment_style_detail.xml. */
public final class FragmentStyleDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView stylePreviewIv;

    @NonNull
    public final TextView styleNameTv;

    @NonNull
    public final TextView creatorUsernameTv;

    @NonNull
    public final TextView usesCountTv;

    @NonNull
    public final TextView createdDateTv;

    @NonNull
    public final MaterialButton useStyleButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final RecyclerView creationsRecyclerView;

    @NonNull
    public final TextView emptyStateView;

    @NonNull
    public final ProgressBar loadingView;

    private FragmentStyleDetailBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView stylePreviewIv, @NonNull TextView styleNameTv, @NonNull TextView creatorUsernameTv, @NonNull TextView usesCountTv, @NonNull TextView createdDateTv, @NonNull MaterialButton useStyleButton, @NonNull MaterialButton saveButton, @NonNull RecyclerView creationsRecyclerView, @NonNull TextView emptyStateView, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.stylePreviewIv = stylePreviewIv;
        this.styleNameTv = styleNameTv;
        this.creatorUsernameTv = creatorUsernameTv;
        this.usesCountTv = usesCountTv;
        this.createdDateTv = createdDateTv;
        this.useStyleButton = useStyleButton;
        this.saveButton = saveButton;
        this.creationsRecyclerView = creationsRecyclerView;
        this.emptyStateView = emptyStateView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStyleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStyleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_style_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStyleDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.stylePreviewIv;
            ShapeableImageView stylePreviewIv = ViewBindings.findChildViewById(rootView, id);
            if (stylePreviewIv == null) {
                break missingId;
            }
            id = R.id.styleNameTv;
            TextView styleNameTv = ViewBindings.findChildViewById(rootView, id);
            if (styleNameTv == null) {
                break missingId;
            }
            id = R.id.creatorUsernameTv;
            TextView creatorUsernameTv = ViewBindings.findChildViewById(rootView, id);
            if (creatorUsernameTv == null) {
                break missingId;
            }
            id = R.id.usesCountTv;
            TextView usesCountTv = ViewBindings.findChildViewById(rootView, id);
            if (usesCountTv == null) {
                break missingId;
            }
            id = R.id.createdDateTv;
            TextView createdDateTv = ViewBindings.findChildViewById(rootView, id);
            if (createdDateTv == null) {
                break missingId;
            }
            id = R.id.useStyleButton;
            MaterialButton useStyleButton = ViewBindings.findChildViewById(rootView, id);
            if (useStyleButton == null) {
                break missingId;
            }
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.creationsRecyclerView;
            RecyclerView creationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (creationsRecyclerView == null) {
                break missingId;
            }
            id = R.id.emptyStateView;
            TextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            return new FragmentStyleDetailBinding((FrameLayout) rootView, stylePreviewIv, styleNameTv, creatorUsernameTv, usesCountTv, createdDateTv, useStyleButton, saveButton, creationsRecyclerView, emptyStateView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
