package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout/item_app.xml: an app card of the apps grid — cover (image, video
 * placeholder, loading shimmer), title, and the disabled overlay with its lock for unsupported apps.
 */
public final class ItemAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverIv;

    @NonNull
    public final ImageView coverPlaceholderIv;

    @NonNull
    public final ShimmerFrameLayout coverShimmer;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View disabledOverlay;

    @NonNull
    public final ImageView lockIv;

    private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverIv,
            @NonNull ImageView coverPlaceholderIv, @NonNull ShimmerFrameLayout coverShimmer, @NonNull TextView titleTv,
            @NonNull View disabledOverlay, @NonNull ImageView lockIv) {
        this.rootView = rootView;
        this.coverIv = coverIv;
        this.coverPlaceholderIv = coverPlaceholderIv;
        this.coverShimmer = coverShimmer;
        this.titleTv = titleTv;
        this.disabledOverlay = disabledOverlay;
        this.lockIv = lockIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppBinding bind(@NonNull View rootView) {
        int id = R.id.coverIv;
        ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
        if (coverIv != null) {
            id = R.id.coverPlaceholderIv;
            ImageView coverPlaceholderIv = ViewBindings.findChildViewById(rootView, id);
            if (coverPlaceholderIv != null) {
                id = R.id.coverShimmer;
                ShimmerFrameLayout coverShimmer = ViewBindings.findChildViewById(rootView, id);
                if (coverShimmer != null) {
                    id = R.id.titleTv;
                    TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                    if (titleTv != null) {
                        id = R.id.disabledOverlay;
                        View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
                        if (disabledOverlay != null) {
                            id = R.id.lockIv;
                            ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
                            if (lockIv != null) {
                                return new ItemAppBinding((ConstraintLayout) rootView, coverIv, coverPlaceholderIv,
                                        coverShimmer, titleTv, disabledOverlay, lockIv);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
