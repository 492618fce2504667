package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of res/layout/results_view.xml (included in image_generator_fragment.xml). */
public final class ResultsViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ErrorContainerBinding errorContainer;
    public final ImageView imageGeneratedIv;
    public final ShimmerFrameLayout imageMainLoadingShimmer;
    public final LoadingContainerBinding loadingContainer;
    public final NsfwContainerBinding nsfwContainer;
    public final RecyclerView resultsRv;

    public ResultsViewBinding(ConstraintLayout root, ErrorContainerBinding errorContainer, ImageView imageGeneratedIv,
            ShimmerFrameLayout imageMainLoadingShimmer, LoadingContainerBinding loadingContainer,
            NsfwContainerBinding nsfwContainer, RecyclerView resultsRv) {
        this.root = root;
        this.errorContainer = errorContainer;
        this.imageGeneratedIv = imageGeneratedIv;
        this.imageMainLoadingShimmer = imageMainLoadingShimmer;
        this.loadingContainer = loadingContainer;
        this.nsfwContainer = nsfwContainer;
        this.resultsRv = resultsRv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ResultsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.results_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ResultsViewBinding bind(View rootView) {
        int id = R.id.errorContainer;
        View errorContainer = ViewBindings.findChildViewById(rootView, id);
        if (errorContainer != null) {
            id = R.id.imageGeneratedIv;
            ImageView imageGeneratedIv = ViewBindings.findChildViewById(rootView, id);
            if (imageGeneratedIv != null) {
                id = R.id.imageMainLoadingShimmer;
                ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
                if (shimmer != null) {
                    id = R.id.loadingContainer;
                    View loadingContainer = ViewBindings.findChildViewById(rootView, id);
                    if (loadingContainer != null) {
                        id = R.id.nsfwContainer;
                        View nsfwContainer = ViewBindings.findChildViewById(rootView, id);
                        if (nsfwContainer != null) {
                            id = R.id.resultsRv;
                            RecyclerView resultsRv = ViewBindings.findChildViewById(rootView, id);
                            if (resultsRv != null) {
                                return new ResultsViewBinding((ConstraintLayout) rootView, ErrorContainerBinding.bind(errorContainer),
                                        imageGeneratedIv, shimmer, LoadingContainerBinding.bind(loadingContainer),
                                        NsfwContainerBinding.bind(nsfwContainer), resultsRv);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
