package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Binding of the create tab (fragment_create.xml). */
public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView dataListRv;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ShimmerCreateBinding shimmerLayoutContainer;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView dataListRv, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ShimmerCreateBinding shimmerLayoutContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.dataListRv = dataListRv;
    this.pageIndicatorView = pageIndicatorView;
    this.shimmerLayoutContainer = shimmerLayoutContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.data_list_rv;
      RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
      if (dataListRv == null) {
        break missingId;
      }

      id = R.id.page_indicator_view;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_container;
      View shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutContainer == null) {
        break missingId;
      }
      ShimmerCreateBinding binding_shimmerLayoutContainer = ShimmerCreateBinding.bind(shimmerLayoutContainer);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCreateBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, dataListRv, pageIndicatorView, binding_shimmerLayoutContainer,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
