package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of dialog_form_field_info.xml. */
public final class DialogFormFieldInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final ShapeableImageView mediaIv;
    @NonNull
    public final TextView titleTv;

    private DialogFormFieldInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView descriptionTv, @NonNull ShapeableImageView mediaIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.mediaIv = mediaIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFormFieldInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFormFieldInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_form_field_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFormFieldInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }
            id = R.id.mediaIv;
            ShapeableImageView mediaIv = ViewBindings.findChildViewById(rootView, id);
            if (mediaIv == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            return new DialogFormFieldInfoBinding((FrameLayout) rootView, descriptionTv, mediaIv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
