package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of R.layout.agent_history_sheet, in the shape the build tools generate. */
public final class AgentHistorySheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentHistoryEmpty;

  @NonNull
  public final RecyclerView agentHistoryRv;

  @NonNull
  public final ImageButton agentHistorySearchClearBtn;

  @NonNull
  public final TextInputEditText agentHistorySearchEt;

  @NonNull
  public final LinearLayout agentHistorySelectionBar;

  @NonNull
  public final MaterialButton agentHistorySelectionCancelBtn;

  @NonNull
  public final MaterialButton agentHistorySelectionDeleteBtn;

  @NonNull
  public final ShimmerFrameLayout agentHistorySkeleton;

  public AgentHistorySheetBinding(@NonNull LinearLayout rootView, @NonNull TextView agentHistoryEmpty, @NonNull RecyclerView agentHistoryRv, @NonNull ImageButton agentHistorySearchClearBtn, @NonNull TextInputEditText agentHistorySearchEt, @NonNull LinearLayout agentHistorySelectionBar, @NonNull MaterialButton agentHistorySelectionCancelBtn, @NonNull MaterialButton agentHistorySelectionDeleteBtn, @NonNull ShimmerFrameLayout agentHistorySkeleton) {
    this.rootView = rootView;
    this.agentHistoryEmpty = agentHistoryEmpty;
    this.agentHistoryRv = agentHistoryRv;
    this.agentHistorySearchClearBtn = agentHistorySearchClearBtn;
    this.agentHistorySearchEt = agentHistorySearchEt;
    this.agentHistorySelectionBar = agentHistorySelectionBar;
    this.agentHistorySelectionCancelBtn = agentHistorySelectionCancelBtn;
    this.agentHistorySelectionDeleteBtn = agentHistorySelectionDeleteBtn;
    this.agentHistorySkeleton = agentHistorySkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentHistorySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentHistorySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_history_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentHistorySheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agentHistoryEmpty;
      TextView agentHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (agentHistoryEmpty == null) {
        break missingId;
      }
      id = R.id.agentHistoryRv;
      RecyclerView agentHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (agentHistoryRv == null) {
        break missingId;
      }
      id = R.id.agentHistorySearchClearBtn;
      ImageButton agentHistorySearchClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentHistorySearchClearBtn == null) {
        break missingId;
      }
      id = R.id.agentHistorySearchEt;
      TextInputEditText agentHistorySearchEt = ViewBindings.findChildViewById(rootView, id);
      if (agentHistorySearchEt == null) {
        break missingId;
      }
      id = R.id.agentHistorySelectionBar;
      LinearLayout agentHistorySelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (agentHistorySelectionBar == null) {
        break missingId;
      }
      id = R.id.agentHistorySelectionCancelBtn;
      MaterialButton agentHistorySelectionCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentHistorySelectionCancelBtn == null) {
        break missingId;
      }
      id = R.id.agentHistorySelectionDeleteBtn;
      MaterialButton agentHistorySelectionDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentHistorySelectionDeleteBtn == null) {
        break missingId;
      }
      id = R.id.agentHistorySkeleton;
      ShimmerFrameLayout agentHistorySkeleton = ViewBindings.findChildViewById(rootView, id);
      if (agentHistorySkeleton == null) {
        break missingId;
      }
      return new AgentHistorySheetBinding((LinearLayout) rootView, agentHistoryEmpty, agentHistoryRv, agentHistorySearchClearBtn, agentHistorySearchEt, agentHistorySelectionBar, agentHistorySelectionCancelBtn, agentHistorySelectionDeleteBtn, agentHistorySkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
