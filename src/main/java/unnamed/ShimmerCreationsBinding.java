package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerCreationsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final View placeholder4;

  public ShimmerCreationsBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View placeholder1, @NonNull View placeholder2, @NonNull View placeholder3, @NonNull View placeholder4) {
    this.rootView = rootView;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCreationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCreationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_creations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCreationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder1;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = R.id.placeholder2;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = R.id.placeholder3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = R.id.placeholder4;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      return new ShimmerCreationsBinding((ShimmerFrameLayout) rootView, placeholder1, placeholder2, placeholder3, placeholder4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
