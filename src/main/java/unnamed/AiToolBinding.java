package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

public final class AiToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final View iconBg;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private AiToolBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTv,
      @NonNull View iconBg, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.iconBg = iconBg;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiToolBinding bind(@NonNull View rootView) {
    int id = R.id.descriptionTv;
    TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
    if (descriptionTv != null) {
      id = R.id.iconBg;
      View iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg != null) {
        id = R.id.iconIv;
        ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
        if (iconIv != null) {
          id = R.id.titleTv;
          TextView titleTv = ViewBindings.findChildViewById(rootView, id);
          if (titleTv != null) {
            return new AiToolBinding((LinearLayout) rootView, descriptionTv, iconBg, iconIv,
                titleTv);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
