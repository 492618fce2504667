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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of R.layout.fragment_agent, in the shape the build tools generate. */
public final class FragmentAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView dailyLimitBanner;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyTitleTv;

  @NonNull
  public final AgentInputBinding input;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final RecyclerView referencesRv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton scrollToBottomFab;

  @NonNull
  public final ShimmerFrameLayout sessionSkeleton;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentAgentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView dailyLimitBanner, @NonNull LinearLayout emptyState, @NonNull TextView emptyTitleTv, @NonNull AgentInputBinding input, @NonNull RecyclerView messagesRv, @NonNull RecyclerView referencesRv, @NonNull ConstraintLayout rootLayout, @NonNull FloatingActionButton scrollToBottomFab, @NonNull ShimmerFrameLayout sessionSkeleton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.dailyLimitBanner = dailyLimitBanner;
    this.emptyState = emptyState;
    this.emptyTitleTv = emptyTitleTv;
    this.input = input;
    this.messagesRv = messagesRv;
    this.referencesRv = referencesRv;
    this.rootLayout = rootLayout;
    this.scrollToBottomFab = scrollToBottomFab;
    this.sessionSkeleton = sessionSkeleton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agentDailyLimitBanner;
      MaterialCardView dailyLimitBanner = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitBanner == null) {
        break missingId;
      }
      id = R.id.agentEmptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.agentEmptyTitleTv;
      TextView emptyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTv == null) {
        break missingId;
      }
      id = R.id.agentInputInclude;
      View inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      AgentInputBinding input = AgentInputBinding.bind(inputView);
      id = R.id.agentMessagesRv;
      RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }
      id = R.id.agentReferencesRv;
      RecyclerView referencesRv = ViewBindings.findChildViewById(rootView, id);
      if (referencesRv == null) {
        break missingId;
      }
      id = R.id.agentScrollToBottomFab;
      FloatingActionButton scrollToBottomFab = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomFab == null) {
        break missingId;
      }
      id = R.id.agentSessionSkeleton;
      ShimmerFrameLayout sessionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (sessionSkeleton == null) {
        break missingId;
      }
      id = R.id.agentToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new FragmentAgentBinding((ConstraintLayout) rootView, dailyLimitBanner, emptyState, emptyTitleTv, input, messagesRv, referencesRv, (ConstraintLayout) rootView, scrollToBottomFab, sessionSkeleton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
