package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of layout/fragment_adjust_image.xml (the adjust tool's web screen). */
public final class FragmentAdjustImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView customTitleTb;

    @NonNull
    public final DownloadCounterBinding downloadCounter;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    public FragmentAdjustImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView customTitleTb, @NonNull DownloadCounterBinding downloadCounter, @NonNull LottieAnimationView loadingView, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.customTitleTb = customTitleTb;
        this.downloadCounter = downloadCounter;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdjustImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdjustImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_adjust_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdjustImageBinding bind(@NonNull View rootView) {
        int id = R.id.customTitleTb;
        missingId: {
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.downloadCounter;
            View downloadCounterView = ViewBindings.findChildViewById(rootView, id);
            if (downloadCounterView == null) break missingId;
            DownloadCounterBinding downloadCounter = DownloadCounterBinding.bind(downloadCounterView);
            id = R.id.loadingView;
            LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) break missingId;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            return new FragmentAdjustImageBinding((ConstraintLayout) rootView, title, downloadCounter, loadingView, toolbar, webView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
