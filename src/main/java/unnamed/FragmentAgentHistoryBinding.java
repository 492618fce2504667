package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of R.layout.fragment_agent_history, in the shape the build tools generate. */
public final class FragmentAgentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView agentHistoryEmpty;

  @NonNull
  public final LinearLayout agentHistoryEmptyGroup;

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

  @NonNull
  public final FloatingActionButton agentNewChatFab;

  @NonNull
  public final View fakeToolbar;

  public FragmentAgentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agentHistoryEmpty, @NonNull LinearLayout agentHistoryEmptyGroup, @NonNull RecyclerView agentHistoryRv, @NonNull ImageButton agentHistorySearchClearBtn, @NonNull TextInputEditText agentHistorySearchEt, @NonNull LinearLayout agentHistorySelectionBar, @NonNull MaterialButton agentHistorySelectionCancelBtn, @NonNull MaterialButton agentHistorySelectionDeleteBtn, @NonNull ShimmerFrameLayout agentHistorySkeleton, @NonNull FloatingActionButton agentNewChatFab, @NonNull View fakeToolbar) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.agentHistoryEmpty = agentHistoryEmpty;
    this.agentHistoryEmptyGroup = agentHistoryEmptyGroup;
    this.agentHistoryRv = agentHistoryRv;
    this.agentHistorySearchClearBtn = agentHistorySearchClearBtn;
    this.agentHistorySearchEt = agentHistorySearchEt;
    this.agentHistorySelectionBar = agentHistorySelectionBar;
    this.agentHistorySelectionCancelBtn = agentHistorySelectionCancelBtn;
    this.agentHistorySelectionDeleteBtn = agentHistorySelectionDeleteBtn;
    this.agentHistorySkeleton = agentHistorySkeleton;
    this.agentNewChatFab = agentNewChatFab;
    this.fakeToolbar = fakeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agent_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agentHistoryEmpty;
      TextView agentHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (agentHistoryEmpty == null) {
        break missingId;
      }
      id = R.id.agentHistoryEmptyGroup;
      LinearLayout agentHistoryEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (agentHistoryEmptyGroup == null) {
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
      id = R.id.agentNewChatFab;
      FloatingActionButton agentNewChatFab = ViewBindings.findChildViewById(rootView, id);
      if (agentNewChatFab == null) {
        break missingId;
      }
      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }
      return new FragmentAgentHistoryBinding((ConstraintLayout) rootView, agentHistoryEmpty, agentHistoryEmptyGroup, agentHistoryRv, agentHistorySearchClearBtn, agentHistorySearchEt, agentHistorySelectionBar, agentHistorySelectionCancelBtn, agentHistorySelectionDeleteBtn, agentHistorySkeleton, agentNewChatFab, fakeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
