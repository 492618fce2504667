package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/fragment_render.xml. */
public final class FragmentRenderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ErrorContainerBinding errorContainer;
    @NonNull
    public final LinearLayout creationReadyContainer;
    @NonNull
    public final TextView creationReadyMessage;
    @NonNull
    public final Button goToMyCreationsButton;
    @NonNull
    public final Button okButton;

    private FragmentRenderBinding(@NonNull FrameLayout rootView, @NonNull ImageView previewImage, @NonNull PlayerView playerView, @NonNull ProgressBar loading, @NonNull ErrorContainerBinding errorContainer, @NonNull LinearLayout creationReadyContainer, @NonNull TextView creationReadyMessage, @NonNull Button goToMyCreationsButton, @NonNull Button okButton) {
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.playerView = playerView;
        this.loading = loading;
        this.errorContainer = errorContainer;
        this.creationReadyContainer = creationReadyContainer;
        this.creationReadyMessage = creationReadyMessage;
        this.goToMyCreationsButton = goToMyCreationsButton;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_render, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRenderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) break missingId;
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break missingId;
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) break missingId;
            id = R.id.errorContainer;
            View errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) break missingId;
            ErrorContainerBinding errorContainerBinding = ErrorContainerBinding.bind(errorContainer);
            id = R.id.creationReadyContainer;
            LinearLayout creationReadyContainer = ViewBindings.findChildViewById(rootView, id);
            if (creationReadyContainer == null) break missingId;
            id = R.id.creationReadyMessage;
            TextView creationReadyMessage = ViewBindings.findChildViewById(rootView, id);
            if (creationReadyMessage == null) break missingId;
            id = R.id.goToMyCreationsButton;
            Button goToMyCreationsButton = ViewBindings.findChildViewById(rootView, id);
            if (goToMyCreationsButton == null) break missingId;
            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) break missingId;
            return new FragmentRenderBinding((FrameLayout) rootView, previewImage, playerView, loading, errorContainerBinding, creationReadyContainer, creationReadyMessage, goToMyCreationsButton, okButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
