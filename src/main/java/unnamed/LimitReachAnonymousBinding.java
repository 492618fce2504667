package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.R;

/** Binding of limit_reach_anonymous.xml; [limitReachAnonymousVg] is the root under its include id. */
public final class LimitReachAnonymousBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout limitReachAnonymousVg;

  public LimitReachAnonymousBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout limitReachAnonymousVg) {
    this.rootView = rootView;
    this.limitReachAnonymousVg = limitReachAnonymousVg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitReachAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitReachAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.limit_reach_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitReachAnonymousBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ConstraintLayout root = (ConstraintLayout) rootView;
    return new LimitReachAnonymousBinding(root, root);
  }
}
