package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

public final class FragmentProjectsHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sectionTitleTv;

  @NonNull
  public final ShimmerProjectsHomeBinding shimmerLayoutContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentProjectsHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull EmptyViewBinding emptyView, @NonNull View fakeToolbar, @NonNull RecyclerView recyclerView, @NonNull TextView sectionTitleTv, @NonNull ShimmerProjectsHomeBinding shimmerLayoutContainer, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fakeToolbar = fakeToolbar;
    this.recyclerView = recyclerView;
    this.sectionTitleTv = sectionTitleTv;
    this.shimmerLayoutContainer = shimmerLayoutContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_projects_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView_ = ViewBindings.findChildViewById(rootView, id);
      if (emptyView_ == null) {
        break missingId;
      }
      EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyView_);

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionTitleTv;
      TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTv == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutContainer;
      View shimmerLayoutContainer_ = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutContainer_ == null) {
        break missingId;
      }
      ShimmerProjectsHomeBinding shimmerLayoutContainer = ShimmerProjectsHomeBinding.bind(shimmerLayoutContainer_);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentProjectsHomeBinding((CoordinatorLayout) rootView, emptyView, fakeToolbar, recyclerView, sectionTitleTv, shimmerLayoutContainer, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
