package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_move_creations (the move-to-folder sheet). */
public final class FragmentMoveCreationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView foldersRv;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final MaterialButton moveButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  public FragmentMoveCreationsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyView,
      @NonNull RecyclerView foldersRv, @NonNull ProgressBar loadingView, @NonNull MaterialButton moveButton,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.foldersRv = foldersRv;
    this.loadingView = loadingView;
    this.moveButton = moveButton;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveCreationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveCreationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_move_creations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveCreationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) break missingId;
      id = R.id.foldersRv;
      RecyclerView foldersRv = ViewBindings.findChildViewById(rootView, id);
      if (foldersRv == null) break missingId;
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) break missingId;
      id = R.id.moveButton;
      MaterialButton moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) break missingId;
      return new FragmentMoveCreationsBinding((ConstraintLayout) rootView, emptyView, foldersRv, loadingView,
          moveButton, progressBar, rootLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
