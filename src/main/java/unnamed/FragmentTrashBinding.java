package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTrashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout multipleSelectionButtonsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton restoreBtn;

  @NonNull
  public final ShimmerProjectsHomeBinding shimmerLayoutContainer;

  @NonNull
  public final TextView titleTv;

  public FragmentTrashBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton deleteBtn, @NonNull EmptyViewBinding emptyView, @NonNull LinearLayout multipleSelectionButtonsContainer, @NonNull RecyclerView recyclerView, @NonNull MaterialButton restoreBtn, @NonNull ShimmerProjectsHomeBinding shimmerLayoutContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.emptyView = emptyView;
    this.multipleSelectionButtonsContainer = multipleSelectionButtonsContainer;
    this.recyclerView = recyclerView;
    this.restoreBtn = restoreBtn;
    this.shimmerLayoutContainer = shimmerLayoutContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView_ = ViewBindings.findChildViewById(rootView, id);
      if (emptyView_ == null) {
        break missingId;
      }
      EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyView_);

      id = R.id.multipleSelectionButtonsContainer;
      LinearLayout multipleSelectionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (multipleSelectionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restoreBtn;
      MaterialButton restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutContainer;
      View shimmerLayoutContainer_ = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutContainer_ == null) {
        break missingId;
      }
      ShimmerProjectsHomeBinding shimmerLayoutContainer = ShimmerProjectsHomeBinding.bind(shimmerLayoutContainer_);

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentTrashBinding((ConstraintLayout) rootView, cancelBtn, deleteBtn, emptyView, multipleSelectionButtonsContainer, recyclerView, restoreBtn, shimmerLayoutContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
