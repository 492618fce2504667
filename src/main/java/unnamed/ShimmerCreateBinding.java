package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of the create screen's loading placeholder (shimmer_create.xml). */
public final class ShimmerCreateBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View creationsTitleView;

  @NonNull
  public final View searchBoxView;

  @NonNull
  public final View useCaseCategoryTitleView;

  @NonNull
  public final View useCaseHighlightedTitleView;

  @NonNull
  public final View useCaseHighlightedView;

  public ShimmerCreateBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View creationsTitleView,
      @NonNull View searchBoxView, @NonNull View useCaseCategoryTitleView,
      @NonNull View useCaseHighlightedTitleView, @NonNull View useCaseHighlightedView) {
    this.rootView = rootView;
    this.creationsTitleView = creationsTitleView;
    this.searchBoxView = searchBoxView;
    this.useCaseCategoryTitleView = useCaseCategoryTitleView;
    this.useCaseHighlightedTitleView = useCaseHighlightedTitleView;
    this.useCaseHighlightedView = useCaseHighlightedView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.creationsTitleView;
      View creationsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (creationsTitleView == null) {
        break missingId;
      }

      id = R.id.lastCreationsView;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.searchBoxView;
      View searchBoxView = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxView == null) {
        break missingId;
      }

      id = R.id.useCaseCategoryTitleView;
      View useCaseCategoryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (useCaseCategoryTitleView == null) {
        break missingId;
      }

      id = R.id.useCaseCategoryView;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.useCaseHighlightedTitleView;
      View useCaseHighlightedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (useCaseHighlightedTitleView == null) {
        break missingId;
      }

      id = R.id.useCaseHighlightedView;
      View useCaseHighlightedView = ViewBindings.findChildViewById(rootView, id);
      if (useCaseHighlightedView == null) {
        break missingId;
      }

      return new ShimmerCreateBinding((ShimmerFrameLayout) rootView, creationsTitleView,
          searchBoxView, useCaseCategoryTitleView, useCaseHighlightedTitleView,
          useCaseHighlightedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
