package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout/icon_view.xml. */
public final class IconViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView downloadActionSiv;

    @NonNull
    public final ImageView resourceImageIv;

    private IconViewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView downloadActionSiv, @NonNull ImageView resourceImageIv) {
        this.rootView = rootView;
        this.downloadActionSiv = downloadActionSiv;
        this.resourceImageIv = resourceImageIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.downloadActionSiv;
            ShapeableImageView downloadActionSiv = ViewBindings.findChildViewById(rootView, id);
            if (downloadActionSiv == null) {
                break missingId;
            }
            id = R.id.resourceImageIv;
            ImageView resourceImageIv = ViewBindings.findChildViewById(rootView, id);
            if (resourceImageIv == null) {
                break missingId;
            }
            return new IconViewBinding((ConstraintLayout) rootView, downloadActionSiv, resourceImageIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
