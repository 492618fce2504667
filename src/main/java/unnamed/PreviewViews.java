package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** Binding of download_link_bottom_fragment.xml (the sheet that fetches a resource's link for a tool). */
public final class PreviewViews implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final LimitReachFreeBinding limitReachFree;

  @NonNull
  public final LimitReachPaidBinding limitReachPaid;

  private PreviewViews(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingPb,
      @NonNull LimitReachFreeBinding limitReachFree, @NonNull LimitReachPaidBinding limitReachPaid) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.limitReachFree = limitReachFree;
    this.limitReachPaid = limitReachPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewViews inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_link_bottom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewViews bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }
      id = R.id.limitReachFree;
      View limitReachFree = ViewBindings.findChildViewById(rootView, id);
      if (limitReachFree == null) {
        break missingId;
      }
      LimitReachFreeBinding limitReachFreeBinding = LimitReachFreeBinding.bind(limitReachFree);
      id = R.id.limitReachPaid;
      View limitReachPaid = ViewBindings.findChildViewById(rootView, id);
      if (limitReachPaid == null) {
        break missingId;
      }
      LimitReachPaidBinding limitReachPaidBinding = LimitReachPaidBinding.bind(limitReachPaid);
      return new PreviewViews((LinearLayout) rootView, loadingPb, limitReachFreeBinding,
          limitReachPaidBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
