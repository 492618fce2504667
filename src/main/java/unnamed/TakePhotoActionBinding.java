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
import com.google.android.material.button.MaterialButton;

/** View binding of take_photo_action.xml. */
public final class TakePhotoActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton openCameraButton;
    @NonNull
    public final TextView subTitleTakePhotoTv;
    @NonNull
    public final ImageView takePhotoIv;
    @NonNull
    public final TextView titleTakePhotoTv;

    private TakePhotoActionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton openCameraButton, @NonNull TextView subTitleTakePhotoTv, @NonNull ImageView takePhotoIv, @NonNull TextView titleTakePhotoTv) {
        this.rootView = rootView;
        this.openCameraButton = openCameraButton;
        this.subTitleTakePhotoTv = subTitleTakePhotoTv;
        this.takePhotoIv = takePhotoIv;
        this.titleTakePhotoTv = titleTakePhotoTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TakePhotoActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TakePhotoActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.take_photo_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TakePhotoActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.openCameraButton;
            MaterialButton openCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (openCameraButton == null) {
                break missingId;
            }
            id = R.id.subTitleTakePhotoTv;
            TextView subTitleTakePhotoTv = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTakePhotoTv == null) {
                break missingId;
            }
            id = R.id.takePhotoIv;
            ImageView takePhotoIv = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoIv == null) {
                break missingId;
            }
            id = R.id.titleTakePhotoTv;
            TextView titleTakePhotoTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTakePhotoTv == null) {
                break missingId;
            }
            return new TakePhotoActionBinding((ConstraintLayout) rootView, openCameraButton, subTitleTakePhotoTv, takePhotoIv, titleTakePhotoTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
