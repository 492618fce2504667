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
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of item_reference_generic.xml. */
public final class ItemReferenceGenericBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView deleteBt;
    @NonNull
    public final ShapeableImageView imageResourceIv;
    @NonNull
    public final TextView labelTv;
    @NonNull
    public final ShapeableImageView shadowMask;

    private ItemReferenceGenericBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteBt, @NonNull ShapeableImageView imageResourceIv, @NonNull TextView labelTv, @NonNull ShapeableImageView shadowMask) {
        this.rootView = rootView;
        this.deleteBt = deleteBt;
        this.imageResourceIv = imageResourceIv;
        this.labelTv = labelTv;
        this.shadowMask = shadowMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReferenceGenericBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReferenceGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reference_generic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReferenceGenericBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.deleteBt;
            ImageView deleteBt = ViewBindings.findChildViewById(rootView, id);
            if (deleteBt == null) {
                break missingId;
            }
            id = R.id.imageResourceIv;
            ShapeableImageView imageResourceIv = ViewBindings.findChildViewById(rootView, id);
            if (imageResourceIv == null) {
                break missingId;
            }
            id = R.id.labelTv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) {
                break missingId;
            }
            id = R.id.shadowMask;
            ShapeableImageView shadowMask = ViewBindings.findChildViewById(rootView, id);
            if (shadowMask == null) {
                break missingId;
            }
            return new ItemReferenceGenericBinding((ConstraintLayout) rootView, deleteBt, imageResourceIv, labelTv, shadowMask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
