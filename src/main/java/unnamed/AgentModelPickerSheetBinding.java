package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of R.layout.agent_model_picker_sheet, in the shape the build tools generate. */
public final class AgentModelPickerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modelRowsContainer;

  public AgentModelPickerSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout modelRowsContainer) {
    this.rootView = rootView;
    this.modelRowsContainer = modelRowsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentModelPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentModelPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_model_picker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentModelPickerSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modelRowsContainer;
      LinearLayout modelRowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (modelRowsContainer == null) {
        break missingId;
      }
      return new AgentModelPickerSheetBinding((LinearLayout) rootView, modelRowsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
