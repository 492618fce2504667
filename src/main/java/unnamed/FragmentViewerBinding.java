package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout/fragment_viewer.xml: one media input page of an app's form (label, info
 * icon, prompt, the cover card with the picked image or a placeholder, the clear button).
 * ViewerFragment inflates it.
 */
public final class FragmentViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView labelTv;
    @NonNull
    public final ImageView infoIv;
    @NonNull
    public final TextView promptTv;
    @NonNull
    public final MaterialCardView coverCard;
    @NonNull
    public final ImageView previewIv;
    @NonNull
    public final FrameLayout placeholderView;
    @NonNull
    public final ImageView overlayIcon;
    @NonNull
    public final ImageView clearBtn;

    private FragmentViewerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelTv, @NonNull ImageView infoIv, @NonNull TextView promptTv, @NonNull MaterialCardView coverCard, @NonNull ImageView previewIv, @NonNull FrameLayout placeholderView, @NonNull ImageView overlayIcon, @NonNull ImageView clearBtn) {
        this.rootView = rootView;
        this.labelTv = labelTv;
        this.infoIv = infoIv;
        this.promptTv = promptTv;
        this.coverCard = coverCard;
        this.previewIv = previewIv;
        this.placeholderView = placeholderView;
        this.overlayIcon = overlayIcon;
        this.clearBtn = clearBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.labelTv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) break missingId;
            id = R.id.infoIv;
            ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
            if (infoIv == null) break missingId;
            id = R.id.promptTv;
            TextView promptTv = ViewBindings.findChildViewById(rootView, id);
            if (promptTv == null) break missingId;
            id = R.id.coverCard;
            MaterialCardView coverCard = ViewBindings.findChildViewById(rootView, id);
            if (coverCard == null) break missingId;
            id = R.id.previewIv;
            ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
            if (previewIv == null) break missingId;
            id = R.id.placeholderView;
            FrameLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) break missingId;
            id = R.id.overlayIcon;
            ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (overlayIcon == null) break missingId;
            id = R.id.clearBtn;
            ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) break missingId;
            return new FragmentViewerBinding((ConstraintLayout) rootView, labelTv, infoIv, promptTv, coverCard, previewIv, placeholderView, overlayIcon, clearBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
