package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

public final class FragmentCreationsHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final ShimmerCreationsBinding shimmer;

  public FragmentCreationsHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView listRecycler, @NonNull View topSpace, @NonNull TextView messageText, @NonNull RecyclerView gridRecycler, @NonNull ShimmerCreationsBinding shimmer) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.topSpace = topSpace;
    this.messageText = messageText;
    this.gridRecycler = gridRecycler;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_creations_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationsHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.gridRecycler;
      RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer_ = ViewBindings.findChildViewById(rootView, id);
      if (shimmer_ == null) {
        break missingId;
      }
      ShimmerCreationsBinding shimmer = ShimmerCreationsBinding.bind(shimmer_);

      return new FragmentCreationsHomeBinding((CoordinatorLayout) rootView, listRecycler, topSpace, messageText, gridRecycler, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
