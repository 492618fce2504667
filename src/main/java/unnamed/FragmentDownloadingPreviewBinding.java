package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of layout/fragment_downloading_preview.xml: the download dialog with the image
 * preview, its state text and progress, and the error group. DownloadingPreviewFragment binds it.
 */
public final class FragmentDownloadingPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Group downloadGroup;
    @NonNull
    public final LinearProgressIndicator downloadProgress;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final Group errorGroup;
    @NonNull
    public final ShapeableImageView imagePreview;
    @NonNull
    public final ShapeableImageView imageMask;

    public FragmentDownloadingPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Group downloadGroup,
            @NonNull LinearProgressIndicator downloadProgress, @NonNull TextView stateText, @NonNull Group errorGroup,
            @NonNull ShapeableImageView imagePreview, @NonNull ShapeableImageView imageMask) {
        this.rootView = rootView;
        this.downloadGroup = downloadGroup;
        this.downloadProgress = downloadProgress;
        this.stateText = stateText;
        this.errorGroup = errorGroup;
        this.imagePreview = imagePreview;
        this.imageMask = imageMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadingPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_downloading_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadingPreviewBinding bind(@NonNull View rootView) {
        int id = R.id.downloadGroup;
        Group downloadGroup = ViewBindings.findChildViewById(rootView, id);
        if (downloadGroup != null) {
            id = R.id.downloadProgressPb;
            LinearProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress != null) {
                id = R.id.downloadStateTv;
                TextView stateText = ViewBindings.findChildViewById(rootView, id);
                if (stateText != null) {
                    id = R.id.errorGroup;
                    Group errorGroup = ViewBindings.findChildViewById(rootView, id);
                    if (errorGroup != null) {
                        id = R.id.imagePreviewIv;
                        ShapeableImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
                        if (imagePreview != null) {
                            id = R.id.imagePreviewMaskIv;
                            ShapeableImageView imageMask = ViewBindings.findChildViewById(rootView, id);
                            if (imageMask != null) {
                                return new FragmentDownloadingPreviewBinding((ConstraintLayout) rootView, downloadGroup,
                                        downloadProgress, stateText, errorGroup, imagePreview, imageMask);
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
