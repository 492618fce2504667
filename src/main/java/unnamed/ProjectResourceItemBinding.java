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

/** View binding of layout/project_resource_item.xml. */
public final class ProjectResourceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final ShapeableImageView imageResourceIv;

    @NonNull
    public final ImageView playIv;

    @NonNull
    public final TextView videoTime;

    @NonNull
    public final ConstraintLayout videoTimeContainer;

    private ProjectResourceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIv, @NonNull ShapeableImageView imageResourceIv, @NonNull ImageView playIv, @NonNull TextView videoTime, @NonNull ConstraintLayout videoTimeContainer) {
        this.rootView = rootView;
        this.deleteIv = deleteIv;
        this.imageResourceIv = imageResourceIv;
        this.playIv = playIv;
        this.videoTime = videoTime;
        this.videoTimeContainer = videoTimeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectResourceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.project_resource_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectResourceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }
            id = R.id.imageResourceIv;
            ShapeableImageView imageResourceIv = ViewBindings.findChildViewById(rootView, id);
            if (imageResourceIv == null) {
                break missingId;
            }
            id = R.id.playIv;
            ImageView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }
            id = R.id.videoTime;
            TextView videoTime = ViewBindings.findChildViewById(rootView, id);
            if (videoTime == null) {
                break missingId;
            }
            id = R.id.videoTimeContainer;
            ConstraintLayout videoTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoTimeContainer == null) {
                break missingId;
            }
            return new ProjectResourceItemBinding((ConstraintLayout) rootView, deleteIv, imageResourceIv, playIv, videoTime, videoTimeContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
