package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.GenerationStatusView;
import com.daltarel.freepik.core.platform.views.OrbitalLoaderView;

/** View binding of res/layout/loading_container.xml. */
public final class LoadingContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final GenerationStatusView generationStatus;
    public final ImageView imageBlurBackgroundIv;
    public final OrbitalLoaderView orbitalLoader;

    public LoadingContainerBinding(ConstraintLayout root, GenerationStatusView generationStatus, ImageView imageBlurBackgroundIv, OrbitalLoaderView orbitalLoader) {
        this.root = root;
        this.generationStatus = generationStatus;
        this.imageBlurBackgroundIv = imageBlurBackgroundIv;
        this.orbitalLoader = orbitalLoader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoadingContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_container, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LoadingContainerBinding bind(View rootView) {
        int id = R.id.generationStatus;
        GenerationStatusView generationStatus = ViewBindings.findChildViewById(rootView, id);
        if (generationStatus != null) {
            id = R.id.imageBlurBackgroundIv;
            ImageView imageBlurBackgroundIv = ViewBindings.findChildViewById(rootView, id);
            if (imageBlurBackgroundIv != null) {
                id = R.id.orbitalLoader;
                OrbitalLoaderView orbitalLoader = ViewBindings.findChildViewById(rootView, id);
                if (orbitalLoader != null) {
                    return new LoadingContainerBinding((ConstraintLayout) rootView, generationStatus, imageBlurBackgroundIv, orbitalLoader);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
