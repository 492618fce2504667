package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** View binding of open_gallery_action.xml. */
public final class OpenGalleryActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView fileSpecsTv;
    @NonNull
    public final MaterialButton openGalleryButton;
    @NonNull
    public final TextView takePhotoTitleTv;

    private OpenGalleryActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileSpecsTv, @NonNull MaterialButton openGalleryButton, @NonNull TextView takePhotoTitleTv) {
        this.rootView = rootView;
        this.fileSpecsTv = fileSpecsTv;
        this.openGalleryButton = openGalleryButton;
        this.takePhotoTitleTv = takePhotoTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenGalleryActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenGalleryActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_gallery_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenGalleryActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fileSpecsTv;
            TextView fileSpecsTv = ViewBindings.findChildViewById(rootView, id);
            if (fileSpecsTv == null) {
                break missingId;
            }
            id = R.id.openGalleryButton;
            MaterialButton openGalleryButton = ViewBindings.findChildViewById(rootView, id);
            if (openGalleryButton == null) {
                break missingId;
            }
            id = R.id.takePhotoTitleTv;
            TextView takePhotoTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoTitleTv == null) {
                break missingId;
            }
            return new OpenGalleryActionBinding((ConstraintLayout) rootView, fileSpecsTv, openGalleryButton, takePhotoTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
