/*
 * Holds the root ConstraintLayout of the limit-reached layout, after bind has looked up its
 * message text, image and title children.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;

public final class LimitReachedBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public LimitReachedBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * The first argument is unused; bind passes the same layout as both arguments.
   */
  public LimitReachedBinding(ConstraintLayout layout, ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static LimitReachedBinding bind(View rootView) {
    // Each required child must be present; only the root layout is kept.
    int id;
    // id is set before each lookup, so after a break it names the child that was missing; checks
    // stop at the first miss, in the order message, image, title.
    missingId: {
      id = R.id.limitMessageTv;
      TextView limitMessageTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.limitMessageTv);
      if (limitMessageTv == null) {
        break missingId;
      }

      id = R.id.limitReachedIv;
      ImageView limitReachedIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.limitReachedIv);
      if (limitReachedIv == null) {
        break missingId;
      }

      id = R.id.limitReachedTitleTv;
      TextView limitReachedTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.limitReachedTitleTv);
      if (limitReachedTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new LimitReachedBinding(layout, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}
