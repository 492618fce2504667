package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The launcher's views (layout activity_session), looked up by SessionActivity. */
public final class ImageViewHolder implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FragmentContainerView loginFragmentContainer;
    public final View gradientOverlay;
    public final ProgressBar loadingView;
    public final ImageView loginBackgroundImage;
    public final LinearLayout noConnectionContainer;
    public final MaterialButton retryButton;
    public final ImageView splashLogoImage;

    public ImageViewHolder(CoordinatorLayout rootView, FragmentContainerView loginFragmentContainer, View gradientOverlay,
            ProgressBar loadingView, ImageView loginBackgroundImage, LinearLayout noConnectionContainer,
            MaterialButton retryButton, ImageView splashLogoImage) {
        this.rootView = rootView;
        this.loginFragmentContainer = loginFragmentContainer;
        this.gradientOverlay = gradientOverlay;
        this.loadingView = loadingView;
        this.loginBackgroundImage = loginBackgroundImage;
        this.noConnectionContainer = noConnectionContainer;
        this.retryButton = retryButton;
        this.splashLogoImage = splashLogoImage;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
