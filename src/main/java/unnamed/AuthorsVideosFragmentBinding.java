package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of layout authors_videos_fragment (an author's videos: list, empty view, loading placeholder). */
public final class AuthorsVideosFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataListRv;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final ShimmerBinding shimmerLayoutContainer;

  public AuthorsVideosFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dataListRv,
      @NonNull EmptyViewBinding emptyView, @NonNull ShimmerBinding shimmerLayoutContainer) {
    this.rootView = rootView;
    this.dataListRv = dataListRv;
    this.emptyView = emptyView;
    this.shimmerLayoutContainer = shimmerLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorsVideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorsVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authors_videos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorsVideosFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dataListRv;
      RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
      if (dataListRv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.shimmerLayoutContainer;
      View shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutContainer == null) {
        break missingId;
      }
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) shimmerLayoutContainer;
      ShimmerBinding binding_shimmerLayoutContainer = new ShimmerBinding(shimmer, shimmer);

      return new AuthorsVideosFragmentBinding((ConstraintLayout) rootView, dataListRv, binding_emptyView,
          binding_shimmerLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
