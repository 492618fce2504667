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

/** View binding of layout fragment_video_edit_model_selector, in the shape the Android build generates. */
public final class FragmentVideoEditModelSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView modelsRecyclerView;

  private FragmentVideoEditModelSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView modelsRecyclerView) {
    this.rootView = rootView;
    this.modelsRecyclerView = modelsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEditModelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEditModelSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_edit_model_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEditModelSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modelsRecyclerView;
      RecyclerView modelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelsRecyclerView == null) {
        break missingId;
      }

      return new FragmentVideoEditModelSelectorBinding((ConstraintLayout) rootView, modelsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
